// Stand-in for the AdMob SDK (not the real SDK): shared base of the interstitial (a0.a_2) and app-open (v.a_2) ads.
// Load results and show events are posted to the main thread.
package c.e.b.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private l callback;

    protected static void load(String adUnitId, LoadCallback loadCallback, FullScreenAd ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new m("Empty ad unit id"));
            } else {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    public void b(l callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        // Dismissed comes at once here; AdMob waits until the user closes.
        handler.post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}

// Stand-in for the AdMob SDK (not the real SDK): a plain banner view. q.d(request) loads it and
// posts the result to the main thread, to the listener set at that time.
package c.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import c.e.b.a.h.a.uu;

public class i extends FrameLayout {
    public final Loader q = new Loader();
    private String adUnitId;
    private c_2 listener;

    public i(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public class Loader {
        /**
         * No request is sent; any non-empty ad unit id always loads, unlike AdMob.
         */
        public void d(uu request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener == null) {
                    return;
                }
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onAdFailedToLoad(new m("Empty ad unit id"));
                } else {
                    listener.onAdLoaded();
                }
            });
        }
    }
}

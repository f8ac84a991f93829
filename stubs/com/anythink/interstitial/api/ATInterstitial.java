// Stand-in for the TopOn ad SDK (not the real SDK): an interstitial whose load and show events
// are posted to the main thread.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Shows nothing: unlike TopOn, which reports close only when the user dismisses the ad, show()
 * here posts show and then close at once, even with no ad loaded.
 */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onInterstitialAdLoadFail(new AdError("Empty placement id"));
            } else {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow(info);
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdClose(info);
            }
        });
    }
}

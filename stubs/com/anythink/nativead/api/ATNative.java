// Stand-in for the TopOn ad SDK (not the real SDK): loads a native ad and posts the result to the
// main thread.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Unlike TopOn, nothing is fetched; the ad title is "Ad " plus the placement id.
     */
    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onNativeAdLoadFail(new AdError("Empty placement id"));
            } else {
                nativeAd = new NativeAd(new CustomNativeAd("Ad " + placementId));
                listener.onNativeAdLoaded();
            }
        });
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}

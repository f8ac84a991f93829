// Stand-in for the TopOn ad SDK (not the real SDK): a loaded native ad that a renderer draws.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final CustomNativeAd ad;
    private List<View> clickViews;

    NativeAd(CustomNativeAd ad) {
        this.ad = ad;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        // No real ad network is behind the stand-in, so the network firm id is 0.
        View adView = renderer.createView(view.getContext(), 0);
        renderer.renderAdView(adView, ad);
        view.removeAllViews();
        view.addView(adView);
    }

    /**
     * Unlike TopOn, no clicks are registered; the click views are only stored.
     */
    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams params) {
        this.clickViews = clickViews;
    }
}

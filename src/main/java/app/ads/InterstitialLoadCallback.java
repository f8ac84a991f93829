/*
 * Handles the admob interstitial load started by AdManager.showInterstitial. On success it stores
 * the ad on the manager, attaches a FullScreenCallback and shows it on the stored activity at
 * once. On failure it dismisses the loading dialog and shows the fullscreen dialog, which then
 * closes the flow through an InterstitialCloseCallback.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.material.AdsHelper;

public class InterstitialLoadCallback extends c.e.b.a.a.a0.b_2 {
   public final AdManager manager;
   public final AppCompatActivity activity;

    public InterstitialLoadCallback(AdManager manager, AppCompatActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }
    @Override
    public void onAdLoaded(Object interstitialAd) {
        this.manager.admobInterstitialAd =   (c.e.b.a.a.a0.a_2) interstitialAd;
        // The callback is attached before d(activity) is called, so the events from that call
        // reach FullScreenCallback.
        this.manager.admobInterstitialAd.b(new FullScreenCallback(this));
        this.manager.admobInterstitialAd.d(activity);
    }
    @Override
    public void onAdFailedToLoad(c.e.b.a.a.m error) {
        super.onAdFailedToLoad(error);
        if (AdManager.loadingDialog.isShowing()) {
            AdManager.loadingDialog.dismiss();
        }
        AdsHelper.showFullscreenDialog(activity, new InterstitialCloseCallback(this));
    }
}

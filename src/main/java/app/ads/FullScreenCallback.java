/*
 * Handles the full-screen events of the admob interstitial that InterstitialLoadCallback shows,
 * reaching the AdManager and the activity through parentLoader and ending each path in the
 * manager's invokeCloseListener.
 */
package app.ads;

import app.ui.material.AdsHelper;

public class FullScreenCallback extends c.e.b.a.a.l {
    public final InterstitialLoadCallback parentLoader;

    public FullScreenCallback(InterstitialLoadCallback loadCallback) {
        this.parentLoader = loadCallback;
    }
    @Override
    public void onAdShowedFullScreenContent() {
        // Once the ad is showing, the manager stops holding it.
        this.parentLoader.manager.admobInterstitialAd = null;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        // Uses the static dialog from the latest showInterstitial and dismisses it only if it is
        // still up.
        if (AdManager.loadingDialog.isShowing()) {
            AdManager.loadingDialog.dismiss();
        }
        this.parentLoader.manager.invokeCloseListener();
    }
    @Override
    public void onAdFailedToShowFullScreenContent(c.e.b.a.a.a_2 adError) {
        if (AdManager.loadingDialog.isShowing()) {
            AdManager.loadingDialog.dismiss();
        }
        // A failed show falls back to the fullscreen dialog, and its result, whatever the boolean,
        // closes the flow.
        AdsHelper.showFullscreenDialog(this.parentLoader.activity, new BoolCallback() {
            @Override
            public void onResult(boolean state) {
                FullScreenCallback.this.parentLoader.manager.invokeCloseListener();
            }
        });
    }
    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}

/*
 * Ignores the boolean it receives and fires the manager's pending close callback, once the
 * fallback dialog finishes after a failed admob interstitial load.
 */
package app.ads;

public class InterstitialCloseCallback implements BoolCallback {
    public final InterstitialLoadCallback loadCallback;
    public InterstitialCloseCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
    @Override
    public void onResult(boolean state) {
        this.loadCallback.manager.invokeCloseListener();
    }
}

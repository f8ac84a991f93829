// Stand-in for the AdMob SDK (not the real SDK): full-screen content callback with no-op callbacks.
package c.e.b.a.a;

public abstract class l {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a_2 error) {
    }

    public void onAdImpression() {
    }
}

// Stand-in for the AdMob SDK (not the real SDK): ad listener with no-op callbacks.
package c.e.b.a.a;

public abstract class c_2 {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(m error) {
    }
}

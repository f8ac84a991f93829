// Stand-in for the AdMob SDK (not the real SDK): shared base of the interstitial and app-open load callbacks (a0.b_2, v.a_2.a_3).
package c.e.b.a.a;

public abstract class LoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(m error) {
    }
}

// Stand-in for the AdMob SDK (not the real SDK): interstitial ad.
package c.e.b.a.a.a0;

import android.content.Context;

import c.e.b.a.a.FullScreenAd;
import c.e.b.a.a.f_2;

public class a_2 extends FullScreenAd {
    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        load(adUnitId, loadCallback, new a_2());
    }
}

// Stand-in for the AdMob SDK (not the real SDK): app-open ad and its load callback a_3.
package c.e.b.a.a.v;

import android.content.Context;

import c.e.b.a.a.FullScreenAd;
import c.e.b.a.a.LoadCallback;
import c.e.b.a.a.f_2;

public class a_2 extends FullScreenAd {
    public static void a(Context context, String adUnitId, f_2 request, int orientation, a_3 loadCallback) {
        load(adUnitId, loadCallback, new a_2());
    }

    public abstract static class a_3 extends LoadCallback {
    }
}

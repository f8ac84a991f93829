// Stand-in for the AdMob SDK (not the real SDK): logging helper.
package c.e.b.a.a.z.b;

import android.util.Log;

public class h1 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

// Stand-in for the AdMob SDK (not the real SDK): a loaded native ad with only a headline;
// every optional asset is empty.
package c.e.b.a.h.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import c.e.b.a.a.c0.b_2;

public class y90 extends b_2 {
    public final Icon c_4 = null;
    public final Advertiser a = () -> null;
    private final String headline;

    public y90(String headline) {
        this.headline = headline;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return headline;
    }

    @Override
    public Object d() {
        return null;
    }

    @Override
    public Double e() {
        return null;
    }

    public static class Icon {
        public Drawable b;
    }

    public interface Advertiser {
        String c0() throws RemoteException;
    }
}

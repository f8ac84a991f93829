// Stand-in for the AdMob SDK (not the real SDK): banner ad size.
package c.e.b.a.a;

public class g_2 {
    public static final g_2 i = new g_2();
}

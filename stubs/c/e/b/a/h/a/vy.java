// Stand-in for the AdMob SDK (not the real SDK): native ad options.
package c.e.b.a.h.a;

public class vy {
    public vy(int a, boolean b, int c, boolean d, int e, tv videoOptions, boolean f, int g) {
    }
}

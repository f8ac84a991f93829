// Stand-in for the AdMob SDK (not the real SDK): ad request built from tu.
package c.e.b.a.h.a;

public class uu {
    public uu(tu builder) {
    }
}

// Stand-in for the AdMob SDK (not the real SDK): wrapped video options.
package c.e.b.a.h.a;

import c.e.b.a.a.t;

public class tv {
    public tv(t videoOptions) {
    }
}

// Stand-in for the AdMob SDK (not the real SDK): ad request builder; d holds test-device ids.
package c.e.b.a.h.a;

import java.util.HashSet;
import java.util.Set;

public class tu {
    public final Set<String> d = new HashSet<>();
}

// Stand-in for the AdMob SDK (not the real SDK): interstitial load callback with no-op callbacks.
package c.e.b.a.a.a0;

import c.e.b.a.a.LoadCallback;

public abstract class b_2 extends LoadCallback {
}

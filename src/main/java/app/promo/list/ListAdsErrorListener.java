package app.promo.list;

import c.b.b.p;
import c.b.b.t;

/**
 * Request failures are ignored, and the list is left as it was.
 */
public final class ListAdsErrorListener implements p.a_2 {
    @Override
    public void a(t error) {
    }
}

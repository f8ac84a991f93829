package app.promo.list;

import c.b.b.p;
import c.b.b.t;

/**
 * Request failures are ignored, and the pager is left untouched.
 */
public final class PagerAdsErrorListener implements p.a_2 {
    @Override
    public void a(t error) {
    }
}

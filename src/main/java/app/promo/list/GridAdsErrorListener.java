package app.promo.list;

import c.b.b.p;
import c.b.b.t;

/**
 * Request failures are ignored; the progress bar and view stay as they were.
 */
public final class GridAdsErrorListener implements p.a_2 {
    @Override
    public void a(t error) {
    }
}

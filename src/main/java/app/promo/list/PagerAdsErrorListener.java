package app.promo.list;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores Volley request errors, and leaves the pager and progress bar untouched.
 */
public final class PagerAdsErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

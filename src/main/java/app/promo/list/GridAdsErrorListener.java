/*
 * Ignores Volley request errors, so nothing is shown or retried.
 */
package app.promo.list;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GridAdsErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

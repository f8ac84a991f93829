package app.promo.list;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores Volley request errors, so a failed request changes nothing on screen.
 */
public final class ListAdsErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

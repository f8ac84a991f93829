/*
 * Turns any Volley error on the config request into a plain onLoaded call on the given fallback;
 * the error details are not passed on.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import dorbera.eightballpool04.adsdk.ADS_Activity;

public class ConfigErrorListener implements Response.ErrorListener {
    public final LoadListener fallback;

    public ConfigErrorListener(ADS_Activity activity, LoadListener fallback) {
        this.fallback = fallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fallback.onLoaded();
    }
}

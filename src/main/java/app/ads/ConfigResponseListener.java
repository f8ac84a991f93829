package app.ads;

import android.content.SharedPreferences;

import com.android.volley.Response;

import com.anythink.core.api.ATSDK;
import com.facebook.ads.AudienceNetworkAds;

import org.json.JSONException;
import org.json.JSONObject;

import dorbera.eightballpool04.adsdk.ADS_Activity;

/**
 * Handles the config response: stores the raw JSON, copies its fields into AdManager, initialises
 * the ad SDKs, then starts the app-open flow.
 */
public class ConfigResponseListener implements Response.Listener<String> {
    public final ADS_Activity activity;
    public final LoadListener onSuccessFallback;
    public final b.b.c.j queue;
    public final LoadListener onFailFallback;

    public ConfigResponseListener(ADS_Activity activity,
                                  LoadListener onSuccessFallback,
                                  b.b.c.j queue,
                                  LoadListener onFailFallback) {
        this.activity = activity;
        this.onSuccessFallback = onSuccessFallback;
        this.queue = queue;
        this.onFailFallback = onFailFallback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject responseObject =  new JSONObject(response);
            SharedPreferences.Editor editor = AdManager.prefs.edit();
            editor.putString("response", responseObject.toString());
            editor.apply();
            // apply() already queues the write; commit() also writes synchronously, so both run.
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
            // On bad JSON the success fallback runs here, but the method goes on and uses any
            // response stored earlier.
            onSuccessFallback.onLoaded();
        }

        AdManager adManager = AdManager.getInstance(this.queue);

        final AppOpenFlow appOpenFlow = new AppOpenFlow(this);

        // read the stored config and apply the ad settings
        String savedResponse = AdManager.prefs.getString("response", "");
        // An empty stored response skips all setup, so neither fallback runs from this block.
        if (!savedResponse.isEmpty()) {
            try {
                JSONObject config = new JSONObject(savedResponse);
                // Only a status other than 1 changes the flag; it is never set back to true here.
                if (config.getInt("app_AppOpenAdStatus") != 1) {
                    AdManager.appOpenAdEnabled = false;
                }
                AdManager.redirectOtherAppStatus = config.getInt("app_redirectOtherAppStatus");
                AdManager.newPackageName = config.getString("app_newPackageName");
                AdManager.qureka = config.getString("qureka");
                AdManager.qurekaSplash = config.getInt("qureka_splash");
                AdManager.qurekaStatus = config.getInt("qureka_status");
                AdManager.moreApp = config.getString("more_app");
                AdManager.topOnAppId = config.getString("topon_appid");
                AdManager.topOnAppKey = config.getString("topon_appkey");
                AdManager.topOnBanner = config.getString("topon_banner");
                AdManager.topOnInter1 = config.getString("topon_inter1");
                AdManager.topOnInter2 = config.getString("topon_inter2");
                AdManager.topOnNative = config.getString("topon_native");
                AdManager.topOnShowStatus = config.getInt("topon_showStatus");
                AdManager.appOpenId = config.getString("AppOpen");
                AdManager.admobShowAdStatus = config.getInt("admob_showAdStatus");
                // The value is read but not kept; getString still throws if the key is missing,
                // which aborts the whole block.
                config.getString("AppID");
                AdManager.admobBanner = config.getString("Admob_Banner");
                AdManager.admobInterstitial = config.getString("Admob_Interstitial");
                AdManager.admobNative = config.getString("Admob_Native");
                // Stored so AppOpenFlow can read them back from prefs instead of the static
                // fields.
                adManager.editor.putBoolean("app_AppOpenAdStatus", AdManager.appOpenAdEnabled);
                adManager.editor.putInt("app_redirectOtherAppStatus", AdManager.redirectOtherAppStatus);
                adManager.editor.putString("app_newPackageName", AdManager.newPackageName);
                adManager.editor.putString("AppOpenID", AdManager.appOpenId);
                adManager.editor.putString("more_app", AdManager.moreApp);
                adManager.editor.commit();
                ATSDK.init(AdManager.context, AdManager.topOnAppId, AdManager.topOnAppKey);
                AudienceNetworkAds.initialize(AdManager.context);
                // Status 1 goes down the error path with the new package name and never notifies
                // the ready listener.
                if (AdManager.redirectOtherAppStatus == 1) {
                    appOpenFlow.onError2(AdManager.prefs.getString("app_newPackageName", ""));
                } else {
                    appOpenFlow.onLoaded();
                    AdManager.ReadyListener listener = AdManager.readyListener;
                    if (listener != null) {
                        listener.onReady();
                        // Cleared after one call so the listener fires at most once.
                        AdManager.readyListener = null;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}

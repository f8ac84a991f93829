/*
 * Handles the config request's response. It stores the JSON in shared preferences, reads it back,
 * copies the ad settings into static AdManager fields and persists a few of them for later
 * launches. It then starts the TopOn (AnyThink) and Audience Network SDKs and hands control to
 * AppOpenFlow, which reads this object's four fields directly to reach the activity and the
 * fallbacks. Invalid JSON at either parse skips the remaining steps and calls onSuccessFallback
 * instead.
 */
package app.ads;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;

import com.anythink.core.api.ATSDK;
import com.facebook.ads.AudienceNetworkAds;

import org.json.JSONException;
import org.json.JSONObject;

import dorbera.eightballpool04.adsdk.ADS_Activity;

public class ConfigResponseListener implements Response.Listener<String> {
    public final ADS_Activity activity;
    public final LoadListener onSuccessFallback;
    public final AppCompatActivity hostActivity;
    public final LoadListener onFailFallback;

    public ConfigResponseListener(ADS_Activity activity,
                                  LoadListener onSuccessFallback,
                                  AppCompatActivity hostActivity,
                                  LoadListener onFailFallback) {
        this.activity = activity;
        this.onSuccessFallback = onSuccessFallback;
        this.hostActivity = hostActivity;
        this.onFailFallback = onFailFallback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject responseObject =  new JSONObject(response);
            SharedPreferences.Editor editor = AdManager.prefs.edit();
            // The parsed object is re-serialized rather than stored raw, so what is saved is valid
            // JSON for the read-back below.
            editor.putString("response", responseObject.toString());
            editor.apply();
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
            // On bad JSON the success fallback runs here and nothing else, so it runs only once.
            onSuccessFallback.onLoaded();
            return;
        }

        AdManager adManager = AdManager.getInstance(this.hostActivity);

        final AppOpenFlow appOpenFlow = new AppOpenFlow(this);

        // read the stored config and apply the ad settings
        String savedResponse = AdManager.prefs.getString("response", "");
        if (!savedResponse.isEmpty()) {
            try {
                JSONObject config = new JSONObject(savedResponse);
                // Only a value other than 1 turns the flag off; a 1 leaves appOpenAdStatus at
                // whatever it already held.
                if (config.getInt("app_AppOpenAdStatus") != 1) {
                    AdManager.appOpenAdStatus = false;
                }
                // getInt and getString throw JSONException when a key is missing or cannot be
                // converted, so every key from here down is required; fields assigned before the
                // failing key keep their new values.
                AdManager.redirectOtherAppStatus = config.getInt("app_redirectOtherAppStatus");
                AdManager.newPackageName = config.getString("app_newPackageName");
                AdManager.qurekaUrl = config.getString("qureka");
                AdManager.qurekaSplashStatus = config.getInt("qureka_splash");
                AdManager.qurekaStatus = config.getInt("qureka_status");
                AdManager.moreAppUrl = config.getString("more_app");
                AdManager.toponAppId = config.getString("topon_appid");
                AdManager.toponAppKey = config.getString("topon_appkey");
                AdManager.toponBannerId = config.getString("topon_banner");
                AdManager.toponInter1Id = config.getString("topon_inter1");
                AdManager.toponInter2Id = config.getString("topon_inter2");
                AdManager.toponNativeId = config.getString("topon_native");
                AdManager.toponShowStatus = config.getInt("topon_showStatus");
                AdManager.appOpenId = config.getString("AppOpen");
                AdManager.admobShowStatus = config.getInt("admob_showAdStatus");
                // The value is discarded, but the call still makes AppID a required key.
                config.getString("AppID");
                AdManager.admobBannerId = config.getString("Admob_Banner");
                AdManager.admobInterstitialId = config.getString("Admob_Interstitial");
                AdManager.admobNativeId = config.getString("Admob_Native");
                // AppOpenFlow reads app_AppOpenAdStatus and AppOpenID back from preferences to
                // decide whether an app-open ad is tried.
                adManager.prefsEditor.putBoolean("app_AppOpenAdStatus", AdManager.appOpenAdStatus);
                adManager.prefsEditor.putInt("app_redirectOtherAppStatus", AdManager.redirectOtherAppStatus);
                adManager.prefsEditor.putString("app_newPackageName", AdManager.newPackageName);
                adManager.prefsEditor.putString("AppOpenID", AdManager.appOpenId);
                adManager.prefsEditor.putString("more_app", AdManager.moreAppUrl);
                adManager.prefsEditor.commit();
                // Both SDKs are initialized only after every ID above has been read.
                ATSDK.init(AdManager.appContext, AdManager.toponAppId, AdManager.toponAppKey);
                AudienceNetworkAds.initialize(AdManager.appContext);
                // A redirect status of 1 sends the new package name to the fail fallback through
                // AppOpenFlow.onError, and no app-open ad is tried.
                if (AdManager.redirectOtherAppStatus == 1) {
                    appOpenFlow.onError(AdManager.prefs.getString("app_newPackageName", ""));
                } else {
                    appOpenFlow.onLoaded();
                    // The ready listener is cleared right after it is called, so a later response
                    // does not notify it a second time.
                    AdManager.ReadyListener listener = AdManager.readyListener;
                    if (listener != null) {
                        listener.onReady();
                        AdManager.readyListener = null;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A stored config without a key or with a wrong type still moves on.
                onSuccessFallback.onLoaded();
            }
        }
    }


}

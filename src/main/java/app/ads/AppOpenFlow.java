/*
 * Decides, once config has been applied, whether to show an app-open ad before moving on. It reads
 * the stored enable flag and ad ID and checks connectivity. It then takes one of three paths:
 * continue at once through the config listener's success fallback, show an ad that is already
 * loaded, or mark the ad as requested and start a load. The appOpenLoaded and appOpenRequested
 * flags on the shared activity let this class and AppOpenCallback act on whichever of them
 * finishes first.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import dorbera.eightballpool04.adsdk.AppOpenManager;

public class AppOpenFlow implements LoadListener {
    public final ConfigResponseListener configListener;

    public AppOpenFlow(ConfigResponseListener configListener) {
        this.configListener = configListener;
    }

    @Override
    public void onLoaded() {
        final SharedPreferences prefs = AdManager.prefs;
        boolean openStatus = prefs.getBoolean("app_AppOpenAdStatus", false);
        String openID = AdManager.prefs.getString("AppOpenID", "");

        if (!openStatus || openID.isEmpty()) {
            configListener.onSuccessFallback.onLoaded();
            // Set after the fallback has run, so a load that finishes later still shows the ad
            // through AppOpenCallback.
            configListener.activity.appOpenRequested = true;
            return;
        }

        ConnectivityManager conMgr = (ConnectivityManager)
                configListener.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network and is treated as offline.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (!isConnected) {
            configListener.onSuccessFallback.onLoaded();
            configListener.activity.appOpenRequested = true;
            return;
        }

        if (configListener.activity.appOpenLoaded) {
            Log.d("Workingdone", "2");
            // Ad already loaded: show it, then call onSuccessFallback when done
            configListener.activity.appOpenManager.showAdIfAvailable(new AppOpenManager.AdCallback() {
                @Override
                public void onSuccess() {
                    Log.d("Workingdone", "3");
                    // Both show outcomes continue the same way, so a failed show does not block
                    // moving on.
                    configListener.onSuccessFallback.onLoaded();
                }

                @Override
                public void onError(String error) {
                    Log.d("Workingdone", "4");
                    configListener.onSuccessFallback.onLoaded();
                }
            });
        } else {
            Log.d("Workingdone", "5");
            // Not loaded yet: mark as requested, then load and show once ready
            configListener.activity.appOpenRequested = true;
            if (openStatus) {
                Log.d("Workingdone", "6");
                configListener.activity.loadAppOpenAd(configListener.hostActivity, configListener.onSuccessFallback);
            } else {
                Log.d("Workingdone", "7");
                configListener.onFailFallback.onLoaded();
            }
        }

    }

    @Override
    public void onError(String reason) {
        // Reached when the config asks for a redirect; reason then carries the stored new package
        // name.
        this.configListener.onFailFallback.onError(reason);
    }


}

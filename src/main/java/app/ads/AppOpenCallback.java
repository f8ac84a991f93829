/*
 * Reacts to an app-open ad load finishing, whether it succeeded or failed, in the same way. It
 * sets the activity's appOpenLoaded flag and, only if appOpenRequested is already set, shows the
 * ad and calls the stored LoadListener once the show ends either way. If nothing has been
 * requested yet it stops there, and AppOpenFlow later sees appOpenLoaded and shows the ad itself.
 */
package app.ads;

import android.util.Log;

import dorbera.eightballpool04.adsdk.ADS_Activity;
import dorbera.eightballpool04.adsdk.AppOpenManager;

public class AppOpenCallback implements AppOpenManager.AdCallback {
    public final ADS_Activity activity;
    public final LoadListener callback;
    public AppOpenCallback(ADS_Activity activity, LoadListener callback){
        this.activity = activity;
        this.callback = callback;
    }
    @Override
    public void onSuccess() {
        Log.d("Workingdone","17");
        this.activity.appOpenLoaded = true;
        if (this.activity.appOpenRequested) {
            this.activity.appOpenManager.showAdIfAvailable(new AppOpenManager.AdCallback() {
                @Override
                public void onSuccess() {
                    Log.d("Workingdone","13");
                    callback.onLoaded();
                }

                @Override
                public void onError(String error) {
                    Log.d("Workingdone","12");
                    callback.onLoaded();
                }
            });
        }
    }

    @Override
    public void onError(String error) {
        Log.d("Workingdone","16");
        // A failed load also counts as loaded, so a waiting flow is not left stuck;
        // showAdIfAvailable then reports through its own callback.
        this.activity.appOpenLoaded = true;
        if (this.activity.appOpenRequested) {
            this.activity.appOpenManager.showAdIfAvailable(new AppOpenManager.AdCallback() {
                @Override
                public void onSuccess() {
                    Log.d("Workingdone","11");
                    callback.onLoaded();
                }

                @Override
                public void onError(String error) {
                    Log.d("Workingdone","10");
                    callback.onLoaded();
                }
            });
        }
    }
}

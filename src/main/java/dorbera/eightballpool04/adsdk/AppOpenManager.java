/*
 * Requests one app-open ad for AdManager.appOpenId and later presents it on the activity given at
 * construction. fetchAd and showAdIfAvailable share the appOpenAd field. This class only reads and
 * nulls that field, and it hands itself to AppOpenLoadCallback, so showing works only after
 * appOpenAd has been set. Both methods report through AdCallback, and the inner LoadListener only
 * relays load results to it.
 */
package dorbera.eightballpool04.adsdk;

import android.app.Activity;

import app.ads.AdManager;
import app.ads.AppOpenLoadCallback;

/**
 * Loads one app-open ad for the id the config stored, and shows it on the given activity.
 */
public class AppOpenManager {
    public c.e.b.a.a.v.a_2 appOpenAd;
    public long loadTime;
    public final Activity activity;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    public void fetchAd(final AdCallback callback) {
        // The load outcome is relayed as it is: onLoaded becomes callback.onSuccess, and an error
        // message passes through unchanged.
        c.e.b.a.a.v.a_2.a(activity, AdManager.appOpenId, new c.e.b.a.a.f_2(new c.e.b.a.a.f_2.a_2()), 1,
                new AppOpenLoadCallback(this, new LoadListener() {
                    @Override
                    public void onLoaded() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        callback.onError(error);
                    }
                }));
    }

    /**
     * Reports success once a loaded ad is closed; an error when none is loaded or showing fails.
     */
    public void showAdIfAvailable(final AdCallback callback) {
        if (appOpenAd == null) {
            callback.onError("No app-open ad loaded");
            return;
        }
        // Both outcomes null appOpenAd before reporting, so an ad is shown at most once and a
        // later call takes the error branch above.
        appOpenAd.b(new c.e.b.a.a.l() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                callback.onSuccess();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(c.e.b.a.a.a_2 adError) {
                appOpenAd = null;
                callback.onError("The app-open ad could not be shown");
            }
        });
        appOpenAd.d(activity);
    }

    public interface AdCallback {
        void onSuccess();

        void onError(String error);
    }

    public interface LoadListener {
        void onLoaded();

        void onError(String error);
    }
}

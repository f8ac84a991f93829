/*
 * Receives the result of an app-open ad load for AppOpenManager: on success it stores the ad and
 * its load time on the manager and then notifies the listener, and on failure it passes the
 * error's b field to onError.
 */
package app.ads;

import java.util.Date;

import dorbera.eightballpool04.adsdk.AppOpenManager;

public class AppOpenLoadCallback extends c.e.b.a.a.v.a_2.a_3 {
    public final AppOpenManager.LoadListener callback;
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager, AppOpenManager.LoadListener callback) {
        this.manager = manager;
        this.callback = callback;
    }
    @Override
    public void onAdLoaded(Object ad) {
        manager.appOpenAd = (c.e.b.a.a.v.a_2) ad;
        // Set after the ad and before onLoaded, so the listener sees both fields filled; the value
        // is milliseconds since the epoch.
        manager.loadTime = new Date().getTime();
        callback.onLoaded();
    }
    @Override
    public void onAdFailedToLoad(c.e.b.a.a.m loadAdError) {
        callback.onError(loadAdError.b);
    }

}

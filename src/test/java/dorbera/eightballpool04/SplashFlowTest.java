/*
 * Tests SplashActivity's start-up path. It checks the network first, fetches the config that
 * serveConfig provides, and stores the raw text in the "MyPref" preferences under "response".
 * Parsed values land in static fields of AdManager, and the activity then moves to SkipActivity,
 * possibly after an app-open or interstitial ad. It also drives ConfigErrorListener,
 * ConfigResponseListener and AppOpenFlow directly through a Recorder. State is shared through
 * AdManager statics and the preferences, so each test sets the config before launching and waits
 * for "response" to appear.
 */
package dorbera.eightballpool04;

import static dorbera.eightballpool04.AppTestSupport.applyConfig;
import static dorbera.eightballpool04.AppTestSupport.idle;
import static dorbera.eightballpool04.AppTestSupport.idleUntil;
import static dorbera.eightballpool04.AppTestSupport.serveConfig;
import static dorbera.eightballpool04.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.AppOpenFlow;
import app.ads.ConfigErrorListener;
import app.ads.ConfigResponseListener;
import app.ads.LoadingDialog;
import app.ads.LoadListener;

import com.android.volley.VolleyError;

import configserver.ConfigServer;

import dorbera.eightballpool04.adsdk.AppOpenManager;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow swaps the active network to simulate going offline and back online.
     */
    private final ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);

    /**
     * Counts onLoaded calls and keeps the last onError message. The tests expect every path, even
     * a failed one, to end in exactly one onLoaded and no error.
     */
    private static class Recorder implements LoadListener {
        int loaded;
        String error;

        public void onLoaded() {
            loaded++;
        }

        public void onError(String message) {
            error = message;
        }
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Mode 0 is MODE_PRIVATE. The file name must match the one the app writes "response" into.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("MyPref", 0);
    }

    /**
     * Peeks without consuming, so nextScreen can read the same intent after next() was checked.
     */
    private static Intent next(SplashActivity splash) {
        return shadowOf(splash).peekNextStartedActivity();
    }

    private static String nextScreen(SplashActivity splash) {
        return next(splash).getComponent().getClassName();
    }

    @Test
    public void offlineShowsRetryThatOpensSettings() throws Exception {
        serveConfig();
        // Cleared first so the later assertNull shows that an offline launch never sets it.
        AdManager.prefs = null;
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        assertEquals(View.VISIBLE, splash.retryView.getVisibility());
        assertNull(AdManager.prefs);
        splash.retryButton.performClick();
        Intent settings = next(splash);
        assertEquals("android.settings.SETTINGS", settings.getAction());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Going online and returning from settings must restart the config fetch, which shows up
        // as "response" being stored.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        waitUntil(() -> prefs().contains("response"));
    }

    @Test
    public void onlineStoresConfigThenOpensSkipAfterTwoSeconds() throws Exception {
        // serveConfig returns the served text, which must be stored unchanged. Its qureka and
        // topon_banner values are copied into AdManager.
        String config = serveConfig("AppOpen", "", "qureka", "https://quiz.example/new", "topon_banner", "tb-9");
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = launch();
        assertEquals(View.GONE, splash.retryView.getVisibility());
        waitUntil(() -> prefs().contains("response"));
        long stored = SystemClock.uptimeMillis();
        assertEquals(config, prefs().getString("response", ""));
        assertEquals("https://quiz.example/new", AdManager.qurekaUrl);
        assertEquals("tb-9", AdManager.toponBannerId);
        // Nothing starts before launch+1990 ms, and SkipActivity is started by stored+2010 ms,
        // which places the switch about 2 s after the config arrives. The empty AppOpen id leaves
        // appOpenManager null.
        idleUntil(start + 1990);
        assertNull(next(splash));
        idleUntil(stored + 2010);
        assertEquals(SkipActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
        assertNull(splash.appOpenManager);
    }

    @Test
    public void appOpenStatusOffShowsInterstitialBeforeSkip() throws Exception {
        serveConfig("app_AppOpenAdStatus", 0);
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = launch();
        waitUntil(() -> prefs().contains("response"));
        long stored = SystemClock.uptimeMillis();
        // With the app-open ad off, a LoadingDialog appears between launch+6990 and stored+7010
        // ms, is already closed, and SkipActivity follows.
        idleUntil(start + 6990);
        assertNull(ShadowDialog.getLatestDialog());
        idleUntil(stored + 7010);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(AdManager.loadingDialog.isShowing());
        assertEquals(SkipActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void redirectShowsInstallDialogWhoseButtonOpensNewApp() throws Exception {
        serveConfig("app_redirectOtherAppStatus", 1, "app_newPackageName", "market://details?id=new.app");
        SplashActivity splash = launch();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Install our new app now and enjoy",
                ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        TextView install = dialog.findViewById(R.id.update);
        assertEquals("Install Now", install.getText().toString());
        install.performClick();
        Intent open = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=new.app", open.getDataString());
        // Even after 10 s nothing else starts and the install dialog stays open, so the redirect
        // stops the normal flow.
        idle(10000);
        assertNull(next(splash));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void appOpenAdIsLoadedAndShownBeforeSkip() throws Exception {
        serveConfig();
        SplashActivity splash = launch();
        waitUntil(() -> next(splash) != null);
        assertEquals(SkipActivity.class.getName(), nextScreen(splash));
        // loadTime > 0 shows an app-open ad was loaded, and the null appOpenAd shows it was used
        // up before SkipActivity started.
        assertTrue(splash.appOpenManager.loadTime > 0);
        assertNull(splash.appOpenManager.appOpenAd);
    }

    @Test
    public void badOrFailedConfigStillMovesOn() throws Exception {
        serveConfig();
        // Unparsable config still leads to SkipActivity but stores nothing.
        ConfigServer.overrides.put("config.json", "not json");
        SplashActivity splash = launch();
        waitUntil(() -> next(splash) != null);
        assertEquals(SkipActivity.class.getName(), nextScreen(splash));
        assertFalse(prefs().contains("response"));

        Recorder recorder = new Recorder();
        // A network error counts as one onLoaded, not an onError.
        new ConfigErrorListener(splash, recorder).onErrorResponse(new VolleyError());
        assertEquals(1, recorder.loaded);
        assertNull(recorder.error);

        applyConfig("AppOpen", "");
        ConfigResponseListener listener = new ConfigResponseListener(splash, recorder, splash, recorder);
        // Both "not json" and "{}" are answered with one onLoaded each, bringing the count from 1
        // to 3.
        listener.onResponse("not json");
        assertEquals(2, recorder.loaded);
        listener.onResponse("{}");
        assertEquals(3, recorder.loaded);
        assertNull(recorder.error);
    }

    @Test
    public void appOpenFlowShowsAdOnlyWhenEnabledWithIdAndOnline() throws Exception {
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        Recorder recorder = new Recorder();
        AppOpenFlow flow = new AppOpenFlow(new ConfigResponseListener(splash, recorder, splash, recorder));

        // Offline, the status-off config, the empty AppOpen id and the default config each pass
        // straight through with one onLoaded. The flag still ends up set, but no manager is
        // created.
        applyConfig("app_AppOpenAdStatus", 0);
        flow.onLoaded();
        applyConfig("AppOpen", "");
        flow.onLoaded();
        applyConfig();
        flow.onLoaded();
        assertEquals(3, recorder.loaded);
        assertTrue(splash.appOpenRequested);
        assertNull(splash.appOpenManager);

        shadowOf(cm).setActiveNetworkInfo(online);
        splash.appOpenRequested = false;
        // Online, with the flag cleared, the ad is preloaded. flow.onLoaded then does not call
        // through at once (still 3), reaches 4 only later, reuses the same manager and leaves its
        // ad used up.
        splash.loadAppOpenAd(splash, recorder);
        waitUntil(() -> splash.appOpenLoaded);
        AppOpenManager preloaded = splash.appOpenManager;
        assertNotNull(preloaded.appOpenAd);
        flow.onLoaded();
        assertEquals(3, recorder.loaded);
        waitUntil(() -> recorder.loaded == 4);
        assertSame(preloaded, splash.appOpenManager);
        assertNull(preloaded.appOpenAd);
        assertNull(recorder.error);
    }
}

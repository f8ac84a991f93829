package dorbera.eightballpool04;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import app.ads.AdManager;

import configserver.ConfigServer;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the tests: the config stand-in on the config_url port, a served config with some keys
 * changed, that config applied to AdManager as the app parses it, running the main looper, and the
 * link a tap opened.
 */
public final class AppTestSupport {
    /**
     * The server starts once and keeps running for every later call in the same JVM.
     */
    private static boolean serving;

    /** Serves config.json with the given key/value pairs changed, and returns that JSON. */
    public static String serveConfig(Object... changes) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!serving) {
            ConfigServer.start(Uri.parse(app.getString(R.string.config_url)).getPort());
            serving = true;
        }
        JSONObject config = new JSONObject(new String(Files.readAllBytes(new File(ConfigServer.DIR, "config.json").toPath())));
        // Changes are key and value pairs. A key must be a String, an odd count throws, and a null
        // value removes the key.
        for (int i = 0; i < changes.length; i += 2) {
            config.put((String) changes[i], changes[i + 1]);
        }
        // Each call starts again from the file and keeps only one override, so changes never add
        // up across calls.
        ConfigServer.overrides.clear();
        ConfigServer.overrides.put("config.json", config.toString());
        // Resets static state so the next getInstance parses afresh. appOpenAdStatus starts true
        // because parsing can only clear it.
        AdManager.instance = null;
        AdManager.appOpenAdStatus = true;
        AdManager.readyListener = null;
        SplashActivity.launchCount = 0;
        return config.toString();
    }

    /** As the splash leaves it: the served config stored under "response" and parsed by AdManager. */
    public static void applyConfig(Object... changes) throws Exception {
        String config = serveConfig(changes);
        Application app = RuntimeEnvironment.getApplication();
        // commit, not apply, so the value is stored before getInstance reads it.
        app.getSharedPreferences("MyPref", 0).edit().putString("response", config).commit();
        AdManager.getInstance(app);
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time; each round also moves the looper clock 20 ms, and the
        // sleep lets other threads run.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached in 10 s");
            }
            idle(20);
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for that long on its clock. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until its clock reads that uptime. */
    public static void idleUntil(long uptime) {
        // Clamped at 0, so an uptime already passed does not give a negative duration.
        idle(Math.max(0, uptime - SystemClock.uptimeMillis()));
    }

    /** The next activity the given one started views the URL, as a custom tab or not. */
    public static void assertOpened(Activity activity, String url, boolean customTab) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        // A custom tab is recognised by its session extra, whatever that extra's value.
        assertEquals(customTab, intent.getExtras() != null
                && intent.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
    }
}

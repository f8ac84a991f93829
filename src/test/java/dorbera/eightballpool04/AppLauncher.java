/*
 * Drives a full launch under Robolectric. It serves the config on the port taken from config_url
 * and builds the launcher activity. It then keeps advancing the main looper, building every
 * activity the app starts inside its own package and printing any other requested intent. Each
 * screen is recorded by show just before the next one is built, and the last one after the loop.
 * The run ends once no start has arrived for 8 seconds of wall time.
 */
package dorbera.eightballpool04;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the phone would: the config stand-in on the config_url port, the manifest's
 * launcher activity, then every activity the app asks for, while the main looper and its clock
 * run. Each screen reached is printed with its visible texts and saved as target/screens/*.png.
 * Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Lets the launcher run as a plain program; the exit code is 0 only if the test passed.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = ConfigServer.start(Uri.parse(app.getString(R.string.config_url)).getPort());
        // The server is stopped in finally, so the port is freed even when a screen throws.
        try {
            List<Activity> screens = new ArrayList<>();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // quietUntil is a wall-clock deadline, and at 0 the loop continues only while next is
            // non-null, as it is for the launch intent.
            long quietUntil = 0;
            while (next != null || System.currentTimeMillis() < quietUntil) {
                if (next != null) {
                    // Only intents whose component lies in this app's package are built. Intents
                    // without a component, such as link views, give null here and are printed
                    // instead.
                    if (app.getPackageName().equals(next.getComponent() == null ? null : next.getComponent().getPackageName())) {
                        // A screen is recorded only when the next one replaces it, so its capture
                        // includes all looper work done while it was on top.
                        if (!screens.isEmpty()) {
                            show(screens.get(screens.size() - 1), screens.size());
                        }
                        screens.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                                .asSubclass(Activity.class), next).setup().get());
                    } else {
                        System.out.println("The app asks for " + next);
                    }
                    // Every start, whether built or printed, moves the deadline 8 s ahead, so the
                    // run ends 8 s after the last start.
                    quietUntil = System.currentTimeMillis() + 8000;
                }
                // Each pass advances the looper clock 50 ms but sleeps only 20 ms, so timed posts
                // run about 2.5 times faster than wall time. An 8 s quiet window is at most 400
                // passes, about 20 s on the looper clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
                next = shadowOf(app).getNextStartedActivity();
            }
            // The last screen built is never replaced, so it is recorded here once the quiet
            // window has passed.
            show(screens.get(screens.size() - 1), screens.size());
        } finally {
            server.stop(0);
        }
    }

    private static void show(Activity activity, int number) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + number + ": " + activity.getClass().getSimpleName() + " " + texts);
        // The bitmap takes the laid-out size of the decor view, and the NATIVE graphics mode makes
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The two-digit prefix keeps the files in visit order, for example 03-SkipActivity.png.
        File file = new File("target/screens", String.format("%02d-%s.png", number, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    private static void collectTexts(View view, List<String> texts) {
        // Keeps only shown, non-empty texts, collected in depth-first view order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

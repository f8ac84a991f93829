/*
 * Robolectric tests that drive each screen of the app. Each test sets the remote config through
 * applyConfig, builds the activity through its full lifecycle, and waits for asynchronous content
 * with waitUntil, idle or idleUntil. It then clicks views and checks the result: the next started
 * intent, links checked with assertOpened, or dialogs read from ShadowDialog. The helpers keep no
 * state of their own, but started() consumes the next queued intent while
 * peekNextStartedActivity() leaves it in place. Each click must therefore be checked before the
 * next click, or the assertions read the wrong intent.
 */
package dorbera.eightballpool04;

import static dorbera.eightballpool04.AppTestSupport.applyConfig;
import static dorbera.eightballpool04.AppTestSupport.assertOpened;
import static dorbera.eightballpool04.AppTestSupport.idle;
import static dorbera.eightballpool04.AppTestSupport.idleUntil;
import static dorbera.eightballpool04.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ads.AppOpenDialog;
import app.promo.list.AnimatedSliderAdapter;
import app.promo.list.BannerSlider;
import app.promo.list.DrawableSliderAdapter;
import app.promo.list.LinkSliderAdapter;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Every quiz-link assertion below expects exactly this URL, both for the header and button
     * clicks and for QurekaActivity's image tap.
     */
    private static final String QUREKA = "https://quiz.example/";

    /**
     * Passes the caller's pairs first, then admob_showAdStatus and topon_showStatus set to 0.
     * Tests built on this helper assert each start right after the click with assertStarted rather
     * than waiting with assertStartedAfterAd.
     */
    private static void applyConfigWithoutAds(Object... changes) throws Exception {
        List<Object> all = new ArrayList<>(Arrays.asList(changes));
        all.addAll(Arrays.asList("admob_showAdStatus", 0, "topon_showStatus", 0));
        applyConfig(all.toArray());
    }

    /**
     * setup() runs create, start, post-create, resume and visible in order, so the returned
     * activity is already showing.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call consumes one
     * start. With an empty queue it fails with "nothing started".
     */
    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /**
     * Compares class names of an explicit component. An implicit intent has a null component, so
     * this would throw rather than fail cleanly.
     */
    private static void assertStarted(Activity activity, Class<?> screen) {
        assertEquals(screen.getName(), started(activity).getComponent().getClassName());
    }

    /**
     * The start comes some time after the click. A plain assertStarted could find the queue empty,
     * so this polls with peek, which does not consume, and only then consumes the intent.
     */
    private static void assertStartedAfterAd(Activity activity, Class<?> screen) throws InterruptedException {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertStarted(activity, screen);
    }

    private static String market(Activity activity) {
        return "market://details?id=" + activity.getPackageName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first TextView (Buttons included) whose text equals the
     * given string exactly. The loop condition re-checks instanceof, so a leaf view skips the
     * loop. Returns null when nothing matches, which makes click() throw a NullPointerException.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(Activity activity, String text) {
        withText(activity.getWindow().getDecorView(), text).performClick();
    }

    /**
     * Waits until the grid has an adapter and at least one laid-out child, since getChildAt(0) is
     * null before layout. It then expects 15 entries, the progress view R.id.pro hidden, and
     * "Snooker Trainer" as the first name.
     */
    private static void waitForGrid(Activity activity) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.moreappdata1);
        waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        assertEquals(15, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.pro).getVisibility());
        assertEquals("Snooker Trainer", ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    /**
     * Waits until something is added to banner_container, then requires its first child to be of
     * type c.e.b.a.a.i.
     */
    private static void waitForBanner(Activity activity) throws InterruptedException {
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        waitUntil(() -> banner.getChildCount() > 0);
        assertTrue(banner.getChildAt(0) instanceof c.e.b.a.a.i);
    }

    @Test
    public void skipShowsPromosAndBannerThenSkipStartsAndBackGoesThroughAdToExit() throws Exception {
        // No pairs are passed and ads are not switched off. The skip click still starts
        // StartActivity at once, while back only reaches ExitActivity after a wait.
        applyConfig();
        SkipActivity skip = start(SkipActivity.class);
        waitForGrid(skip);
        assertTrue(((ViewPager) skip.findViewById(R.id.viewpager)).getAdapter() instanceof AnimatedSliderAdapter);
        waitForBanner(skip);

        skip.findViewById(R.id.skip).performClick();
        assertStarted(skip, StartActivity.class);
        skip.onBackPressed();
        assertStartedAfterAd(skip, ExitActivity.class);
    }

    @Test
    public void startButtonsOpenTheirScreensAndLinksAndBackAsksToExit() throws Exception {
        // qureka_status 1 shows both headers, and qureka_splash 0 means nothing opens on its own.
        // The idle(3000) below runs past the 2-second point where the splash variant fires, and
        // still finds no start.
        applyConfigWithoutAds("qureka_status", 1, "qureka_splash", 0);
        StartActivity start = start(StartActivity.class);
        RecyclerView list = start.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Snooker Trainer", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        idle(3000);
        assertNull(shadowOf(start).peekNextStartedActivity());

        start.findViewById(R.id.start).performClick();
        assertStarted(start, MAin2Activity.class);
        start.findViewById(R.id.more).performClick();
        assertStarted(start, MoreActivity.class);
        // The share button wraps an ACTION_SEND intent, carrying this package's store page URL, in
        // an ACTION_CHOOSER intent.
        start.findViewById(R.id.share).performClick();
        Intent chooser = started(start);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + start.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        start.findViewById(R.id.rate).performClick();
        assertOpened(start, market(start), false);
        View header = start.findViewById(R.id.qurekaheader1);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.qurekaheader2).getVisibility());
        header.performClick();
        assertOpened(start, QUREKA, true);

        start.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertNotNull(exit.findViewById(R.id.yes));

        // With checkActivities(true), startActivity throws ActivityNotFoundException when no
        // installed activity handles the intent. No activity handles the market link here, so the
        // test passes only if both the rate click and the exit dialog's animation_view click
        // survive that without crashing and start nothing.
        shadowOf(start.getApplication()).checkActivities(true);
        start.findViewById(R.id.rate).performClick();
        exit.findViewById(R.id.animation_view).performClick();
        assertNull(shadowOf(start).peekNextStartedActivity());
    }

    @Test
    public void startWithQurekaOffHidesHeadersAndShowsBannerAndNativeAds() throws Exception {
        // With ads on and qureka_status 0, both headers are gone while the banner and a native ad
        // view (uadview inside ad_container) still appear.
        applyConfig("qureka_status", 0);
        StartActivity start = start(StartActivity.class);
        waitForBanner(start);
        ViewGroup nativeAd = start.findViewById(R.id.ad_container);
        waitUntil(() -> nativeAd.findViewById(R.id.uadview) != null);
        assertEquals(View.GONE, start.findViewById(R.id.qurekaheader1).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.qurekaheader2).getVisibility());
    }

    @Test
    public void startWithQurekaSplashOpensQurekaAfterTwoSecondsAndBackShowsPromoThenExitDialog() throws Exception {
        applyConfig("qureka_splash", 1);
        // Captured before the activity starts, so the window from created+1900 to created+2100
        // pins the QurekaActivity start to about 2000 ms after creation.
        long created = SystemClock.uptimeMillis();
        StartActivity start = start(StartActivity.class);
        idleUntil(created + 1900);
        assertNull(shadowOf(start).peekNextStartedActivity());
        idleUntil(created + 2100);
        assertStarted(start, QurekaActivity.class);

        // Back first shows an AppOpenDialog. Tapping ll_continue_app closes it and shows the exit
        // dialog, which loads its own native ad.
        start.onBackPressed();
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo instanceof AppOpenDialog);
        promo.findViewById(R.id.ll_continue_app).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertFalse(promo.isShowing());
        assertTrue(exit.isShowing());
        ViewGroup nativeAd = exit.findViewById(R.id.ad_container);
        waitUntil(() -> nativeAd.findViewById(R.id.uadview) != null);

        // In the exit dialog, animation_view opens the store link and "no" closes it without
        // starting anything. A second back followed by "yes" starts ExitActivity.
        exit.findViewById(R.id.animation_view).performClick();
        assertOpened(start, market(start), false);
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertNull(shadowOf(start).peekNextStartedActivity());

        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_continue_app).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.yes).performClick();
        assertFalse(again.isShowing());
        assertStarted(start, ExitActivity.class);
    }

    @Test
    public void main2HasThreeSlidersAndItsButtonsOpenScreensAndTabs() throws Exception {
        applyConfigWithoutAds();
        MAin2Activity main2 = start(MAin2Activity.class);
        // Each of the three pagers has its own adapter type: animated, banner and drawable
        // sliders.
        assertTrue(((ViewPager) main2.findViewById(R.id.viewpager)).getAdapter() instanceof AnimatedSliderAdapter);
        assertTrue(((ViewPager) main2.findViewById(R.id.viewpager2)).getAdapter() instanceof BannerSlider);
        assertTrue(((ViewPager) main2.findViewById(R.id.viewpager3)).getAdapter() instanceof DrawableSliderAdapter);

        main2.findViewById(R.id.start).performClick();
        assertStarted(main2, MainActivity.class);
        main2.findViewById(R.id.game).performClick();
        assertStarted(main2, GameActivity.class);
        // In every assertOpened call in this class, the third argument is true for web links and
        // false for market links.
        click(main2, "Games");
        assertOpened(main2, "https://281.go.mglgamez.com/", true);
        click(main2, "Predict");
        assertOpened(main2, "https://831.win.predchamp.com/", true);
        click(main2, "Quiz");
        assertOpened(main2, QUREKA, true);
    }

    @Test
    public void guideListsOpenDetailsWithTheEntryPosition() throws Exception {
        applyConfigWithoutAds();
        // GameActivity extends MainActivity, so the same loop checks both screens against the same
        // six titles a to f.
        int[] titles = {R.string.a, R.string.b, R.string.c, R.string.d, R.string.e, R.string.f};
        for (Class<? extends MainActivity> screen : Arrays.asList(MainActivity.class, GameActivity.class)) {
            MainActivity guide = start(screen);
            ListView list = guide.findViewById(R.id.list);
            assertEquals(titles.length, list.getCount());
            for (int pos = 0; pos < titles.length; pos++) {
                assertEquals(guide.getString(titles[pos]), list.getItemAtPosition(pos));
                // Each click starts DetailsActivity with "pos" as a String extra, e.g. the third
                // row sends "2", not an int.
                shadowOf(list).performItemClick(pos);
                Intent details = started(guide);
                assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
                assertEquals(String.valueOf(pos), details.getStringExtra("pos"));
            }
        }
    }

    @Test
    public void detailsShowsTitleAndTextForEachPos() throws Exception {
        applyConfigWithoutAds();
        // Seven rows for six entries: pos 6 is outside a to f and is expected to show a/aa, the
        // same as pos 0.
        int[][] expected = {{R.string.a, R.string.aa}, {R.string.b, R.string.bb}, {R.string.c, R.string.cc},
                {R.string.d, R.string.dd}, {R.string.e, R.string.ee}, {R.string.f, R.string.ff},
                {R.string.a, R.string.aa}};
        for (int pos = 0; pos < expected.length; pos++) {
            DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                    new Intent().putExtra("pos", String.valueOf(pos))).setup().get();
            assertEquals(details.getString(expected[pos][0]), text(details, R.id.tvTitle));
            assertEquals(details.getString(expected[pos][1]), text(details, R.id.txtDesc));
        }
    }

    @Test
    public void detailsShowsAdsVoiceReadsTextStopStopsQurekaOpensTabAndBackArrowCloses() throws Exception {
        // pos "3" selects the fourth entry, so the speech text is R.string.dd.
        applyConfig("qureka_status", 1);
        ActivityController<DetailsActivity> screen = Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("pos", "3")).setup();
        DetailsActivity details = screen.get();
        waitForBanner(details);
        ViewGroup nativeAd = details.findViewById(R.id.ad_container);
        waitUntil(() -> nativeAd.findViewById(R.id.uadview) != null);
        TextView voice = details.findViewById(R.id.btnSpeech);
        ShadowTextToSpeech tts = shadowOf(details.tts);

        // The button toggles: the first click speaks and relabels it "Stop", and the second stops
        // the engine and restores "Voice".
        voice.performClick();
        assertEquals(details.getString(R.string.dd), tts.getLastSpokenText());
        assertEquals("Stop", voice.getText().toString());
        assertFalse(tts.isStopped());
        voice.performClick();
        assertTrue(tts.isStopped());
        assertEquals("Voice", voice.getText().toString());

        // After pause and resume, details.tts is fetched again because the activity may hold a new
        // engine. The test requires that this engine is not shut down.
        screen.pause().resume();
        voice.performClick();
        tts = shadowOf(details.tts);
        assertFalse(tts.isShutdown());
        assertEquals(details.getString(R.string.dd), tts.getLastSpokenText());
        UtteranceProgressListener engine = tts.getUtteranceProgressListener();
        idle(100);
        // onDone runs on another thread, and the label only changes after idle(0) runs the
        // main-looper work. The listener must therefore hand its update to the UI thread.
        Executors.newSingleThreadExecutor().submit(() -> engine.onDone("")).get();
        idle(0);
        assertEquals("Voice", voice.getText().toString());

        // qureka_status 1 makes both quiz views visible here. imgBack finishes the screen.
        View qureka = details.findViewById(R.id.qureka1);
        assertEquals(View.VISIBLE, qureka.getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.qureka2).getVisibility());
        qureka.performClick();
        assertOpened(details, QUREKA, true);
        details.findViewById(R.id.imgBack).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void moreShowsRemoteBannersAndGridWhoseTapsOpenLinks() throws Exception {
        applyConfigWithoutAds();
        MoreActivity more = start(MoreActivity.class);
        waitForGrid(more);
        ViewPager pager = more.findViewById(R.id.viewpager);
        // The pager is switched to a LinkSliderAdapter once the remote banners arrive, so the test
        // waits for that adapter type and a laid-out page.
        waitUntil(() -> pager.getAdapter() instanceof LinkSliderAdapter && pager.getChildCount() > 0);
        assertEquals(View.GONE, more.findViewById(R.id.pro1).getVisibility());

        View page = pager.getChildAt(0);
        assertEquals("Snooker Trainer", ((TextView) page.findViewById(R.id.name)).getText().toString());
        // Each banner and each grid item opens the store page of its own package: the first banner
        // gives com.example.snooker, and the second grid item gives com.example.cue.
        page.findViewById(R.id.ivBannner).performClick();
        assertOpened(more, "market://details?id=com.example.snooker", false);
        RecyclerView grid = more.findViewById(R.id.moreappdata1);
        grid.getChildAt(1).performClick();
        assertOpened(more, "market://details?id=com.example.cue", false);
    }

    @Test
    public void exitShowsPromosAndBannerYesGoesThroughAdToThankNoGoesBack() throws Exception {
        applyConfig();
        ExitActivity exit = start(ExitActivity.class);
        waitForGrid(exit);
        assertTrue(((ViewPager) exit.findViewById(R.id.viewpager)).getAdapter() instanceof AnimatedSliderAdapter);
        waitForBanner(exit);

        // "yes" reaches ThankActivity only after a wait and leaves this screen open, while "no"
        // finishes it.
        exit.findViewById(R.id.txtyes).performClick();
        assertStartedAfterAd(exit, ThankActivity.class);
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.txtno).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void thankRatesClosesOnYesOrBackAndNoGoesThroughSecondTopOnSlotToSkip() throws Exception {
        // AdMob is off, TopOn is on, and topon_inter1 is empty.
        applyConfig("admob_showAdStatus", 0, "topon_showStatus", 1, "topon_inter1", "");
        ThankActivity thank = start(ThankActivity.class);
        ViewGroup nativeAd = thank.findViewById(R.id.ad_container);
        waitUntil(() -> nativeAd.getChildCount() > 0);

        click(thank, "Rate");
        assertOpened(thank, market(thank), false);
        shadowOf(thank.getApplication()).checkActivities(true);
        click(thank, "Rate");
        assertNull(shadowOf(thank).peekNextStartedActivity());
        // "No" still reaches SkipActivity after a wait, and the latest dialog must not be an
        // AppOpenDialog. "Yes" only finishes the screen.
        click(thank, "No");
        assertStartedAfterAd(thank, SkipActivity.class);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppOpenDialog);
        assertFalse(thank.isFinishing());
        click(thank, "Yes");
        assertTrue(thank.isFinishing());

        // A fresh instance checks that back also finishes the screen.
        ThankActivity back = start(ThankActivity.class);
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void qurekaCyclesBannersForwardAndBackAndTapOpensTabAndCloses() throws Exception {
        applyConfigWithoutAds();
        ActivityController<QurekaActivity> screen = Robolectric.buildActivity(QurekaActivity.class).setup();
        QurekaActivity qureka = screen.get();
        ImageView image = qureka.findViewById(R.id.img);
        int[] banners = {R.drawable.qbanner1, R.drawable.qbanner2, R.drawable.qbanner3, R.drawable.qbanner4,
                R.drawable.qbanner5};
        // The expected banner index for each second: it runs up 0 to 4, holds the end for two
        // seconds, runs back down to 0, holds again, then turns round. For example, seconds 4 and
        // 5 both show qbanner5.
        int[] cycle = {0, 1, 2, 3, 4, 4, 3, 2, 1, 0, 0, 1};
        for (int step = 0; step < cycle.length; step++) {
            assertEquals("second " + step, banners[cycle[step]], shadowOf(image.getDrawable()).getCreatedFromResId());
            idle(1000);
        }
        qureka.findViewById(R.id.close).performClick();
        assertTrue(qureka.isFinishing());
        // After close and destroy, the shown drawable must stay the same for 3 more seconds, so
        // the timer has to stop with the activity.
        screen.pause().stop().destroy();
        int shown = shadowOf(image.getDrawable()).getCreatedFromResId();
        idle(3000);
        assertEquals(shown, shadowOf(image.getDrawable()).getCreatedFromResId());

        // A new instance starts again at qbanner1. Tapping the image opens the quiz link and
        // finishes the screen.
        QurekaActivity tapped = start(QurekaActivity.class);
        assertEquals(banners[0], shadowOf(((ImageView) tapped.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        tapped.findViewById(R.id.img).performClick();
        assertOpened(tapped, QUREKA, true);
        assertTrue(tapped.isFinishing());
    }
}

/*
 * Robolectric tests of how AdManager picks a network. Each test first applies a served config
 * through applyConfig. It then asks for a banner, a native ad or an interstitial and checks which
 * view lands in the container, or which promo image and link appear when every load fails. The
 * told counter records each AdClosedCallback call, so a test can prove that an interstitial tells
 * its caller exactly once. waitUntil runs the main looper until asynchronous loads settle.
 */
package app.ads;

import static dorbera.eightballpool04.AppTestSupport.applyConfig;
import static dorbera.eightballpool04.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNativeAdView;

import dorbera.eightballpool04.SkipActivity;
import dorbera.eightballpool04.SplashActivity;
import dorbera.eightballpool04.ThankActivity;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A one-element array lets the lambda below increment the count, and it starts at zero in
     * every test because JUnit builds a new instance per test method.
     */
    private final int[] told = new int[1];
    private final AdManager.AdClosedCallback tell = () -> told[0]++;

    /**
     * The activity goes through setup(), so views and dialogs created against it have a resumed
     * host.
     */
    private static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Runs only the tasks already due on the main looper without advancing its clock, unlike
     * waitUntil, which also moves time forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int drawableOf(View view) {
        // Returns the resource id the background drawable was created from, which is how tests
        // tell the promo images apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * A tap must start a VIEW intent aimed at Chrome's package, carrying qurekaUrl as its data.
     */
    private static void assertOpensQureka(AppCompatActivity activity, View tapped) {
        tapped.performClick();
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(AdManager.qurekaUrl, tab.getDataString());
    }

    private FrameLayout banner(AppCompatActivity host) {
        FrameLayout container = new FrameLayout(host);
        AdManager.showBanner(host, AdManager.toponBannerId, AdManager.admobBannerId, container);
        return container;
    }

    private FrameLayout nativeAd(AppCompatActivity host) {
        FrameLayout container = new FrameLayout(host);
        AdManager.showNative(host, AdManager.toponNativeId, AdManager.admobNativeId, container);
        return container;
    }

    private void interstitial(AppCompatActivity host) {
        // Passes the first TopOn interstitial id and the AdMob id, with tell as the close callback
        // counted in told.
        AdManager.getInstance(host).showInterstitial(host, AdManager.toponInter1Id, AdManager.admobInterstitialId, tell);
    }

    @Test
    public void skipScreenBannerFallsBackToPromoThatOpensQureka() throws Exception {
        // The default config uses AdMob, so a blank Admob_Banner makes the banner fail, and
        // SkipActivity's container ends up with a single promo child showing banner1.
        applyConfig("Admob_Banner", "", "qureka", "https://quiz.example/b");
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        ViewGroup container = skip.findViewById(R.id.banner_container);
        waitUntil(() -> container.findViewById(R.id.bannerclick) != null);
        assertEquals(1, container.getChildCount());
        assertEquals(R.drawable.banner1, drawableOf(container.findViewById(R.id.ivBannnergif)));
        assertOpensQureka(skip, container.findViewById(R.id.bannerclick));
    }

    @Test
    public void thankScreenShowsAdMobNativeWithMissingAssetsHidden() throws Exception {
        // The default config serves an AdMob native ad that has only a headline. Each missing
        // asset is made INVISIBLE so it keeps its space, except the app icon, which is made GONE.
        applyConfig();
        ThankActivity thank = Robolectric.buildActivity(ThankActivity.class).setup().get();
        ViewGroup container = thank.findViewById(R.id.ad_container);
        waitUntil(() -> container.findViewById(R.id.uadview) != null);
        assertEquals("Ad admob-native", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.INVISIBLE, container.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.INVISIBLE, container.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.INVISIBLE, container.findViewById(R.id.ad_stars).getVisibility());
        assertEquals(View.INVISIBLE, container.findViewById(R.id.ad_advertiser).getVisibility());
        assertEquals(View.GONE, container.findViewById(R.id.ad_app_icon).getVisibility());
    }

    @Test
    public void thankNoShowsSecondTopOnInterstitialThenSkip() throws Exception {
        // TopOn is switched on but its first interstitial id is blank.
        applyConfig("topon_showStatus", 1, "topon_inter1", "");
        ThankActivity thank = Robolectric.buildActivity(ThankActivity.class).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) thank.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) screen.getChildAt(2)).getChildAt(1).performClick();
        // The loading dialog appears at once, before any load result arrives.
        assertTrue(AdManager.loadingDialog.isShowing());
        waitUntil(() -> shadowOf(thank).peekNextStartedActivity() != null);
        assertEquals(SkipActivity.class.getName(), shadowOf(thank).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AdManager.loadingDialog.isShowing());
        // The blank first id does not stop the flow. It reaches SkipActivity with the loading
        // dialog closed and without the AppOpenDialog promo that failed interstitials show in
        // failedLoadsShowRotatingPromosAndDialogContinues.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppOpenDialog);
    }

    @Test
    public void configParseStopsAtMissingKeyAndOnlyClearsAppOpenStatus() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("MyPref", 0);
        AdManager.admobBannerId = "";
        // JSONObject.put with null removes AppID, so parsing stops at that missing key. qurekaUrl
        // has already taken the new link, admobBannerId keeps the blank set above, and no
        // AppOpenID is stored.
        applyConfig("AppID", null, "qureka", "https://quiz.example/p");
        assertEquals("https://quiz.example/p", AdManager.qurekaUrl);
        assertEquals("", AdManager.admobBannerId);
        assertFalse(prefs.contains("AppOpenID"));

        // With app_AppOpenAdStatus at 0, the flag and its copy in preferences turn false, while
        // AppOpenID and interstitial_id are still saved.
        applyConfig("topon_showStatus", 1, "admob_showAdStatus", 0, "qureka_status", 0, "qureka_splash", 1,
                "app_AppOpenAdStatus", 0);
        assertEquals(1, AdManager.toponShowStatus);
        assertEquals(0, AdManager.admobShowStatus);
        assertEquals(0, AdManager.qurekaStatus);
        assertEquals(1, AdManager.qurekaSplashStatus);
        assertEquals("admob-banner", AdManager.admobBannerId);
        assertFalse(AdManager.appOpenAdStatus);
        assertFalse(prefs.getBoolean("app_AppOpenAdStatus", true));
        assertEquals("admob-app-open", prefs.getString("AppOpenID", ""));
        assertEquals("topon-inter-1", prefs.getString("interstitial_id", ""));

        // The stored response is rewritten with the status back at 1 and then parsed by a fresh
        // instance. appOpenAdStatus still stays false, because only serveConfig sets it back to
        // true: a parse can clear the flag but never set it.
        String enabled = new JSONObject(prefs.getString("response", "")).put("app_AppOpenAdStatus", 1).toString();
        prefs.edit().putString("response", enabled).commit();
        // Nulling instance makes getInstance build a new manager, which parses the stored response
        // again.
        AdManager.instance = null;
        AdManager.getInstance(app);
        assertFalse(AdManager.appOpenAdStatus);
    }

    @Test
    public void topOnIsPickedFirstAndTellsCallerOnce() throws Exception {
        applyConfig("topon_showStatus", 1);
        AppCompatActivity host = host();
        FrameLayout banner = banner(host);
        FrameLayout nativeAd = nativeAd(host);
        // A second native request into another container must also be filled, so the two loads do
        // not displace each other.
        FrameLayout secondNativeAd = nativeAd(host);
        interstitial(host);
        assertTrue(AdManager.loadingDialog.isShowing());
        waitUntil(() -> told[0] == 1);
        assertTrue(banner.getChildAt(0) instanceof ATBannerView);
        for (FrameLayout container : new FrameLayout[] {nativeAd, secondNativeAd}) {
            assertEquals(1, container.getChildCount());
            ATNativeAdView adView = (ATNativeAdView) container.getChildAt(0);
            assertEquals("Ad topon-native", ((TextView) adView.getChildAt(0)).getText().toString());
        }
        assertFalse(AdManager.loadingDialog.isShowing());

        // Reads the interstitial's listener by reflection and fires video-end after the close has
        // already told the caller, to show that told stays at 1.
        Field listener = ATInterstitial.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((ATInterstitialExListener) listener.get(AdManager.instance.interstitialAd)).onInterstitialAdVideoEnd(new ATAdInfo());
        assertEquals(1, told[0]);
    }

    @Test
    public void adMobIsPickedSecondAndNoNetworkGoesOnAtOnce() throws Exception {
        applyConfig();
        AppCompatActivity host = host();
        FrameLayout banner = banner(host);
        interstitial(host);
        // The AdMob path does not tell the caller synchronously; told rises only after the looper
        // has run the load.
        assertEquals(0, told[0]);
        waitUntil(() -> told[0] == 1);
        assertTrue(banner.getChildAt(0) instanceof c.e.b.a.a.i);
        // No TopOn interstitial object is kept when AdMob serves the ad.
        assertNull(AdManager.instance.interstitialAd);

        // With both networks off, the interstitial tells the caller immediately without a dialog,
        // and after the looper idles neither container has a child.
        applyConfig("admob_showAdStatus", 0);
        FrameLayout none = banner(host);
        FrameLayout noneNative = nativeAd(host);
        interstitial(host);
        assertEquals(2, told[0]);
        assertFalse(AdManager.loadingDialog.isShowing());
        idle();
        assertEquals(0, none.getChildCount() + noneNative.getChildCount());
    }

    @Test
    public void failedLoadsShowRotatingPromosAndDialogContinues() throws Exception {
        // TopOn is on with every TopOn id blank, so each load fails and the promo layouts replace
        // the ads.
        applyConfig("topon_showStatus", 1, "topon_banner", "", "topon_native", "", "topon_inter1", "");
        AppCompatActivity host = host();
        FrameLayout banner = banner(host);
        idle();
        assertEquals(R.drawable.banner1, drawableOf(banner.findViewById(R.id.ivBannnergif)));
        assertOpensQureka(host, banner.findViewById(R.id.bannerclick));
        FrameLayout nativeAd = nativeAd(host);
        idle();
        // The native promo image depends on SplashActivity.launchCount. It is qureka3 at the count
        // of 0 that serveConfig sets, and qureka2 once the count is set to 4 below.
        assertEquals(R.drawable.qureka3, drawableOf(nativeAd.findViewById(R.id.rl_qurekha)));
        assertOpensQureka(host, nativeAd.findViewById(R.id.nativeclick));
        interstitial(host);
        continuePromo();
        banner = banner(host);
        idle();
        // A second banner request still shows banner1.
        assertEquals(R.drawable.banner1, drawableOf(banner.findViewById(R.id.ivBannnergif)));

        // applyConfig restores the default AdMob path, and blanking its native and interstitial
        // ids makes those loads fail as TopOn's did above.
        applyConfig("Admob_Native", "", "Admob_Interstitial", "");
        SplashActivity.launchCount = 4;
        nativeAd = nativeAd(host);
        idle();
        assertEquals(R.drawable.qureka2, drawableOf(nativeAd.findViewById(R.id.rl_qurekha)));
        interstitial(host);
        continuePromo();
        // Each of the two failed interstitials told the caller once, and only after Continue was
        // tapped.
        assertEquals(2, told[0]);
    }

    /**
     * Waits for the AppOpenDialog promo that a failed interstitial shows. It checks that the
     * loading dialog is gone and the caller is not told until ll_continue_app is clicked, and that
     * the click then closes the promo and tells exactly once.
     */
    private void continuePromo() throws Exception {
        int before = told[0];
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AppOpenDialog && ShadowDialog.getLatestDialog().isShowing());
        AppOpenDialog promo = (AppOpenDialog) ShadowDialog.getLatestDialog();
        assertFalse(AdManager.loadingDialog.isShowing());
        assertEquals(before, told[0]);
        promo.findViewById(R.id.ll_continue_app).performClick();
        assertFalse(promo.isShowing());
        assertEquals(before + 1, told[0]);
    }
}

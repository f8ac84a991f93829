/*
 * Home screen with three looping promo pagers and four ways out. MGLGame, Predchamp and Qureka
 * each hand-build the same custom-tab intent and differ only in the address: two are fixed, while
 * Qureka reads AdManager.qurekaUrl and opens nothing while it is null. The start and game buttons
 * each show an interstitial first and open MainActivity or GameActivity only from its dismissal
 * callback.
 */
package dorbera.eightballpool04;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.asksira.loopingviewpager.LoopingViewPager;

import app.ads.AdManager;

import app.ui.material.AdsHelper;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

public class MAin2Activity extends AppCompatActivity {

    public Context context = this;
    public LinearLayout startButton;
    public LinearLayout gameButton;

    /**
     * Quiets the lint resource-type check, which flags the colour id passed to getString below.
     */
    @SuppressLint("ResourceType")
    public void MGLGame(View v) {
        Animation animScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push);
        v.startAnimation(animScale);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The session key must be present, even with a null binder, for a browser to treat the
        // intent as a custom tab.
        Bundle b = new Bundle();
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(b);

        // colorPrimary is read as its string form and parsed back into a colour int for the
        // toolbar.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(getString(R.color.colorPrimary)));

        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
        customTabsIntent.intent.setPackage("com.android.chrome");

        // Opened without a check, unlike Qureka, because the address is fixed.
        customTabsIntent.launchUrl(context, Uri.parse("https://281.go.mglgamez.com/"));
    }

    /**
     * Same tab setup as MGLGame, pointed at a different fixed address.
     */
    @SuppressLint("ResourceType")
    public void Predchamp(View v) {
        Animation animScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push);
        v.startAnimation(animScale);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle b = new Bundle();
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(b);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(getString(R.color.colorPrimary)));

        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
        customTabsIntent.intent.setPackage("com.android.chrome");

        customTabsIntent.launchUrl(context, Uri.parse("https://831.win.predchamp.com/"));
    }


    /**
     * Same setup again, but the address comes from AdManager and may be unset.
     */
    @SuppressLint("ResourceType")
    public void Qureka(View v) {
        Animation animScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push);
        v.startAnimation(animScale);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle b = new Bundle();
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(b);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(getString(R.color.colorPrimary)));

        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
        customTabsIntent.intent.setPackage("com.android.chrome");

        // A null qurekaUrl makes the tap do nothing beyond the button animation.
        if (AdManager.qurekaUrl != null) {
            customTabsIntent.launchUrl(context, Uri.parse(AdManager.qurekaUrl));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_ain2);

        // Each of the three pagers is filled by a different AdsHelper method.
        LoopingViewPager vp = findViewById(R.id.viewpager);
        AdsHelper.setupMgBanners(context, vp);

        LoopingViewPager vp2 = findViewById(R.id.viewpager2);
        AdsHelper.setupPreviewBanners(context, vp2);

        LoopingViewPager vp3 = findViewById(R.id.viewpager3);
        AdsHelper.setupQuizBanners(context, vp3);

        startButton = findViewById(R.id.start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Animation animScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push);
                v.startAnimation(animScale);
                // The intent is built before the ad request; MainActivity starts only from
                // onDismissed, so without that callback this screen stays in front.
                final Intent intent = new Intent(MAin2Activity.this, MainActivity.class);
                // Both buttons, and the other screens that call showInterstitial, pass the same
                // pair of interstitial ids.
                AdManager.getInstance(context).showInterstitial(MAin2Activity.this, AdManager.toponInter1Id, AdManager.admobInterstitialId, new AdManager.AdClosedCallback() {
                    @Override
                    public void onDismissed() {
                        startActivity(intent);
                    }
                });

            }
        });

        gameButton = findViewById(R.id.game);
        gameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Animation animScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push);
                v.startAnimation(animScale);
                // Same ad-then-open flow as the start button, ending in GameActivity.
                final Intent intent = new Intent(MAin2Activity.this, GameActivity.class);
                AdManager.getInstance(context).showInterstitial(MAin2Activity.this, AdManager.toponInter1Id, AdManager.admobInterstitialId, new AdManager.AdClosedCallback() {
                    @Override
                    public void onDismissed() {
                        startActivity(intent);
                    }
                });

            }
        });

    }
}

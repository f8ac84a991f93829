/*
 * Exit confirmation screen: onCreate fills a more-apps list, a looping pager and an ad banner,
 * then wires two answers. Yes shows an interstitial and opens ThankActivity from its dismissal
 * callback; No runs this activity's back action.
 */
package dorbera.eightballpool04;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.asksira.loopingviewpager.LoopingViewPager;

import app.ads.AdManager;

import app.ui.material.AdsHelper;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

public class ExitActivity extends AppCompatActivity {

    public Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RecyclerView moreAppsrc = findViewById(R.id.moreappdata1);
        ProgressBar pro = findViewById(R.id.pro);
        // The same list, pager and banner setup as SkipActivity, all delegated to AdsHelper and
        // AdManager.
        AdsHelper.loadListData(context, moreAppsrc, pro);

        LoopingViewPager vp = findViewById(R.id.viewpager);
        AdsHelper.setupMgBanners(context, vp);
        AdManager.showBanner(context, AdManager.toponBannerId, AdManager.admobBannerId, findViewById(R.id.banner_container));

        findViewById(R.id.txtyes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push);
                v.startAnimation(animScale);
                // The intent is built before the ad is requested; ThankActivity starts only inside
                // onDismissed, so it opens only if AdManager calls that callback.
                final Intent intent = new Intent(context, ThankActivity.class);

                AdManager.getInstance(context).showInterstitial(ExitActivity.this, AdManager.toponInter1Id, AdManager.admobInterstitialId, new AdManager.AdClosedCallback() {
                    @Override
                    public void onDismissed() {
                        startActivity(intent);
                    }
                });

            }
        });

        findViewById(R.id.txtno).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push);
                v.startAnimation(animScale);
                // Uses the activity's own back action, which here is the default one since none is
                // overridden, so No leaves this screen.
                ExitActivity.this.onBackPressed();
            }
        });

    }
}

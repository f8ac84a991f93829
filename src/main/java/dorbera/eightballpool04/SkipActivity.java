/*
 * Intermediate screen with a more-apps list, a looping pager and an ad banner. Skip opens
 * StartActivity straight away with no ad, while back shows an interstitial and opens ExitActivity
 * from its dismissal callback.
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

public class SkipActivity extends AppCompatActivity {

    public Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RecyclerView moreAppsrc = findViewById(R.id.moreappdata1);
        ProgressBar pro = findViewById(R.id.pro);
        // Same list, pager and banner setup as ExitActivity.
        AdsHelper.loadListData(context, moreAppsrc, pro);

        LoopingViewPager vp = findViewById(R.id.viewpager);
        AdsHelper.setupMgBanners(context, vp);

        AdManager.showBanner(context, AdManager.toponBannerId, AdManager.admobBannerId, findViewById(R.id.banner_container));

        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Animation animScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push);
                v.startAnimation(animScale);
                // This screen is not finished here, so back from StartActivity returns to it.
                Intent intent = new Intent(SkipActivity.this, StartActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * super is not called, so back does not close this screen directly; leaving goes through
     * ExitActivity once the interstitial's onDismissed runs.
     */
    @Override
    public void onBackPressed() {

        // Built before the ad request so the callback only has to start it.
        final Intent intent = new Intent(context, ExitActivity.class);
        AdManager.getInstance(context).showInterstitial(SkipActivity.this, AdManager.toponInter1Id, AdManager.admobInterstitialId, new AdManager.AdClosedCallback() {
            @Override
            public void onDismissed() {
                startActivity(intent);
            }
        });

    }

}

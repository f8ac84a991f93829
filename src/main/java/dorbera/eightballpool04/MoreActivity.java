package dorbera.eightballpool04;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import b.b.c.j;

import c.b.b.w.i;

import com.asksira.loopingviewpager.LoopingViewPager;

import app.promo.list.PagerAdsErrorListener;
import app.promo.list.PagerAdsResponseListener;
import app.ads.AdManager;

import com.moreapps.slider.helper.AdsHelper;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

/**
 * Lists promo pages fetched from AdManager.pagerDataUrl, with a more-apps list below them.
 */
public class MoreActivity extends j {


    public Context context = this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // This local variable shadows the field with the same value, and the activity itself is
        // used as the context.
        Context context = MoreActivity.this;
        LoopingViewPager vp = (LoopingViewPager) findViewById(R.id.viewpager);

        ProgressBar pro1 = findViewById(R.id.pro1);

        // The response listener fills the pager and handles pro1. The error listener is passed in
        // separately.
        i request2 = new i(AdManager.pagerDataUrl, new PagerAdsResponseListener(context, pro1, vp),
                new PagerAdsErrorListener());

        // The request is added to the queue returned for this context, and the call returns
        // without waiting for the response.
        c.b.b.w.k.a(context).a(request2);


        RecyclerView moreAppsrc1 = findViewById(R.id.moreappdata1);
        ProgressBar pro = findViewById(R.id.pro);
        AdsHelper.loadMoreApps(context, moreAppsrc1, pro);



    }
}

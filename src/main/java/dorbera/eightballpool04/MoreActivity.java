/*
 * onCreate only starts work and returns: a Volley request whose response fills the pager, and
 * AdsHelper's list load for the RecyclerView.
 */
package dorbera.eightballpool04;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.asksira.loopingviewpager.LoopingViewPager;

import app.promo.list.PagerAdsErrorListener;
import app.promo.list.PagerAdsResponseListener;
import app.ads.AdManager;

import app.ui.material.AdsHelper;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

/**
 * Lists promo pages fetched from AdManager.moreAppUrl, with a more-apps list below them.
 */
public class MoreActivity extends AppCompatActivity {


    public Context context = this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        LoopingViewPager vp = findViewById(R.id.viewpager);

        ProgressBar pro1 = findViewById(R.id.pro1);

        // On success Volley passes the response body to PagerAdsResponseListener, which was given
        // the pager and pro1; failures go to PagerAdsErrorListener. This constructor sends a GET.
        StringRequest request = new StringRequest(AdManager.moreAppUrl, new PagerAdsResponseListener(context, pro1, vp),
                new PagerAdsErrorListener());

        // A new request queue is made on each onCreate rather than shared.
        Volley.newRequestQueue(context).add(request);


        RecyclerView moreAppsrc1 = findViewById(R.id.moreappdata1);
        ProgressBar pro = findViewById(R.id.pro);
        AdsHelper.loadListData(context, moreAppsrc1, pro);



    }
}

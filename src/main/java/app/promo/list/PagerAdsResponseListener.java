/*
 * Parses the "ad1" array from a Volley JSON response, hides the progress bar, and sets a
 * LinkSliderAdapter on a looping pager, storing that adapter in AdsHelper.sliderAdapter. It also
 * builds a LinkRowAdapter from the same lists into AdsHelper.gridAdapter without attaching it to
 * any view here. Entries need image_path, ads_name, ads_Link and banner strings. A JSONException
 * is printed and ends the update.
 */
package app.promo.list;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import app.ui.material.AdsHelper;

import com.android.volley.Response;
import com.asksira.loopingviewpager.LoopingViewPager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PagerAdsResponseListener implements Response.Listener<String> {
    public final Context context;
    public final ProgressBar progressBar;
    public final LoopingViewPager pager;

    @Override
    public void onResponse(String response) {
        JSONArray array = null;
        try {
            JSONObject obj = new JSONObject(response);
            array = obj.getJSONArray("ad1");
            // The list has come, empty or not, so loading ends here.
            progressBar.setVisibility(View.GONE);

            ArrayList<String> imageUrls = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> links = new ArrayList<>();
            ArrayList<String> listbanners_url = new ArrayList<>();

            // An empty array leaves the pager without a new adapter.
            if (array.length() != 0) {
                // When ads may not be shown, the lists stay empty.
                if (AdsHelper.isNetworkConnected(context)) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject objects = array.getJSONObject(i);

                        String image_path = objects.getString("image_path");
                        String ads_name = objects.getString("ads_name");
                        String ads_Link = objects.getString("ads_Link");
                        String banner_url = objects.getString("banner");

                        imageUrls.add(image_path);
                        names.add(ads_name);
                        links.add(ads_Link);
                        listbanners_url.add(banner_url);
                    }
                }

                AdsHelper.gridAdapter = new LinkRowAdapter(context, imageUrls, names, links);
                // Turning off clip-to-padding and adding 50 px of side padding lets neighbouring
                // pages show at the edges.
                pager.setClipToPadding(false);
                pager.setPadding(50, 0, 50, 0);
                // The slider gets the banner URLs as its images, while the grid adapter above gets
                // the image_path URLs. true is passed as the infinite flag.
                AdsHelper.sliderAdapter= new LinkSliderAdapter(context, listbanners_url, names, links, true);
                pager.setAdapter(AdsHelper.sliderAdapter);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public PagerAdsResponseListener(Context context, ProgressBar progressBar, LoopingViewPager pager) {
        this.context = context;
        this.progressBar = progressBar;
        this.pager = pager;
    }
}

/*
 * Parses a Volley JSON response whose "ad1" array holds ad entries, hides the progress bar, and
 * installs a three-column grid of LinkRowAdapter rows in the RecyclerView. The adapter is also
 * stored in the static field AdsHelper.gridAdapter. Each entry must carry image_path, ads_name,
 * ads_Link and banner strings. A missing key or a malformed body throws JSONException, which is
 * printed, and the grid keeps whatever it showed before.
 */
package app.promo.list;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.material.AdsHelper;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GridAdsResponseListener implements Response.Listener<String> {
    public final Context context;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    @Override
    public void onResponse(String response) {
        JSONArray array = null;
        try {
            JSONObject obj = new JSONObject(response);
            // getJSONArray throws if "ad1" is missing, so in that case the progress bar stays
            // visible.
            array = obj.getJSONArray("ad1");
            // The list has come, empty or not, so loading ends here.
            progressBar.setVisibility(View.GONE);

            ArrayList<String> imageUrls = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> links = new ArrayList<>();
            ArrayList<String> listbanners_url = new ArrayList<>();

            // With an empty array nothing more happens: no layout manager and no adapter are set.
            if (array.length() != 0) {
                // If ads may not be shown, the lists stay empty. An adapter with no items is
                // still installed.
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

                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

                // The three lists are parallel: index i in each comes from array entry i, which
                // LinkRowAdapter relies on when it binds a row.
                AdsHelper.gridAdapter = new LinkRowAdapter(context, imageUrls, names, links);
                recyclerView.invalidate();
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(AdsHelper.gridAdapter);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public GridAdsResponseListener(Context context, ProgressBar progressBar, RecyclerView recyclerView) {
        this.context = context;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}

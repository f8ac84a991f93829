/*
 * Parses the "ad1" array from a Volley JSON response, hides the progress bar, and shows the
 * entries as a single-column list through MoreRowAdapter, which is also kept in
 * AdsHelper.listAdapter. It follows the same steps as the grid listener except for the column
 * count and the adapter type. Each entry needs image_path, ads_name, ads_Link and banner strings.
 * Any JSONException is printed and stops the update at the point where it occurred.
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

public final class ListAdsResponseListener implements Response.Listener<String> {
    public final Context context;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    @Override
    public void onResponse(String response) {
        JSONArray array = null;
        try {
            JSONObject obj = new JSONObject(response);
            // A missing "ad1" key throws before the progress bar is hidden.
            array = obj.getJSONArray("ad1");
            // The list has come, empty or not, so loading ends here.
            progressBar.setVisibility(View.GONE);

            ArrayList<String> imageUrls = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> links = new ArrayList<>();
            ArrayList<String> listbanners_url = new ArrayList<>();

            // An empty array installs nothing, so the RecyclerView keeps whatever adapter it
            // already had.
            if (array.length() != 0) {
                // Without a network connection the lists stay empty, but an adapter with zero rows
                // is still set below.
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


                // A grid with one column lays rows out like a vertical list.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 1));

                AdsHelper.listAdapter = new MoreRowAdapter(context, imageUrls, names, links);
                recyclerView.invalidate();
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(AdsHelper.listAdapter);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public ListAdsResponseListener(Context context, ProgressBar progressBar, RecyclerView recyclerView) {
        this.context = context;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}

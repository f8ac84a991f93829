/*
 * Fills a looping slider pager with promoted links. Each page loads an image URL with Glide while
 * a progress bar spins, shows a scrolling name, and opens the matching link through ACTION_VIEW
 * when the image is tapped. imageUrls, names and links are parallel lists read at the same folded
 * index. PagerAdsResponseListener passes the banner URLs into this adapter as imageUrls.
 */
package app.promo.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import java.util.ArrayList;

import slider.looping.pager.SliderPagerAdapter;

public class LinkSliderAdapter extends SliderPagerAdapter {


    public Context context;


    public ArrayList<String> imageUrls = new ArrayList<>();
    public ArrayList<String> links = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();



    /**
     * infinitpagr is passed to the superclass; the mapping in bindItemView handles positions beyond the list
     * size.
     */
    public LinkSliderAdapter(Context mContext, ArrayList<String> imageUrls, ArrayList<String> names, ArrayList<String> links, boolean infinitpagr) {
        super(mContext, names, infinitpagr);
        context = mContext;
        this.imageUrls = imageUrls;
        this.links = links;
        this.names = names;




    }


    @Override
    public void bindItemView(View view, int pos, int viewType) {



        // Folds the position as a modulo of the imageUrls size. With 5 URLs, page 12 gives 12/5 =
        // 2 and pos 12 - 10 = 2.
        final int val = pos/imageUrls.size();
        if(val >= 1){
            pos = pos - (imageUrls.size()*(pos/imageUrls.size()));
        }

        ImageView ivBanner = view.findViewById(R.id.ivBannner);
        TextView name = view.findViewById(R.id.name);


        final ProgressBar progressBar = view.findViewById(R.id.prog);
        name.setSelected(true);
        // Both callbacks hide the progress bar, so it goes away whether the image loads or fails.
        // Returning false lets Glide still set the image or the error drawable on the target.
        Glide.with(context)
                .load(imageUrls.get(pos))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(ivBanner);


        name.setText(names.get(pos));


        // pos is reassigned above, so it is copied into a final local that the anonymous listener
        // can capture.
        final int clickedPos = pos;
        ivBanner.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Unlike the sliders that open custom tabs, this intent names no package, so the
                // system picks the app.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(clickedPos))));


            }
        });




    }



    @Override
    public View createItemView(int viewType, ViewGroup viewGroup, int listPosition) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_silder, null);
        return view;
    }

}

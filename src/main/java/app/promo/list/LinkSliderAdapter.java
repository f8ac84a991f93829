package app.promo.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import c.d.a.m.u.r;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import java.util.ArrayList;

/**
 * Slider adapter for remote banners. The superclass receives names as its item list, so names
 * decides the page count.
 */
public class LinkSliderAdapter extends c.c.a.a_2 {


    public Context context;


    public ArrayList<String> imageUrls = new ArrayList<>();
    public ArrayList<String> links = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();



    /**
     * infinitpagr is passed to the superclass; the mapping in c handles positions beyond the list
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
    public void c(View view, int pos, int i) {



        final int val = pos/imageUrls.size();
        if(val >= 1){
            // Wraps pos into the data range: with 3 banners, page 7 becomes 7 - 3*2 = 1.
            pos = pos - (imageUrls.size()*(pos/imageUrls.size()));
        }

        ImageView ivBanner = (ImageView) view.findViewById(R.id.ivBannner);
        TextView name = (TextView) view.findViewById(R.id.name);


        final ProgressBar _progBar = (ProgressBar) view.findViewById(R.id.prog);
        name.setSelected(true);
        // Loads the banner image. Both callbacks hide the progress bar, so it disappears on
        // success and on failure.
        c.d.a.b_2.d(context)
                .k(imageUrls.get(pos))
                .w(new c.d.a.q.e_2() {
                    @Override
                    public boolean a(Object resource, Object model, c.d.a.q.j.h target, c.d.a.m.a_2 dataSource, boolean isFirstResource) {

                        _progBar.setVisibility(View.GONE);
                        // Returning false lets the loader go on and set the image into the target.
                        return false;
                    }

                    @Override
                    public boolean b(r e, Object model, c.d.a.q.j.h target, boolean isFirstResource) {
                        _progBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .v(ivBanner);


        name.setText(names.get(pos).toString());


        // A final copy of the mapped index for the click listener, because pos is reassigned
        // above.
        final int clickedPos = pos;
        ivBanner.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(clickedPos))));


            }
        });




    }



    @Override
    public View e(int i, ViewGroup viewGroup, int i_3) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so layout params from the root of row_silder are not applied.
        View view = inflater.inflate(R.layout.row_silder, null);
        return view;
    }

}

/*
 * Drives a looping slider pager whose pages pair a drawable with a scrolling name label, both read
 * at the same index from two parallel lists. The superclass is given the names list, while the
 * size of the drawables list governs how bindItemView folds positions. Tapping a banner builds a
 * custom-tab intent and opens the URL held in AdManager, which is read at click time rather than
 * at bind time.
 */
package app.promo.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.AdManager;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import java.util.ArrayList;

import slider.looping.pager.SliderPagerAdapter;

public class DrawableSliderAdapter extends SliderPagerAdapter {


    public Context context;


    public ArrayList<Drawable> drawables = new ArrayList<Drawable>();
    public ArrayList<String> names = new ArrayList<String>();



    public DrawableSliderAdapter(Context mContext, ArrayList<Drawable> drawables, ArrayList<String> names, boolean infinitpager) {
        super(mContext, names, infinitpager);
        context = mContext;
        this.names = names;
        this.drawables = drawables;




    }


    @Override
    public void bindItemView(View view, int pos, int viewType) {



        // Folds the position the same way as a modulo. With 4 drawables, page 9 gives 9/4 = 2 and
        // pos 9 - 8 = 1. names must have at least as many entries as drawables for names.get(pos)
        // to succeed.
        final int val = pos/drawables.size();
        if(val >= 1){
            pos = pos - (drawables.size()*(pos/drawables.size()));
        }

        final ImageView ivBanner = view.findViewById(R.id.ivBannner);
        TextView name = view.findViewById(R.id.name);

        // Selecting the label is what starts a marquee scroll when the layout asks for one.
        name.setSelected(true);
        ivBanner.setImageDrawable(drawables.get(pos));
        name.setText(names.get(pos));

        ivBanner.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                final Intent intent = new Intent(Intent.ACTION_VIEW);
                final Bundle extras = new Bundle();
                // As in the other slider, the session key must be present, even with a null
                // binder, for the intent to be treated as a custom tab.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);

                intent.putExtras(extras);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(context.getString(R.color.colorPrimary)));
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                CustomTabsIntent builder = new CustomTabsIntent(intent, null);

                // Restricts the intent to a single browser package.
                builder.intent.setPackage("com.android.chrome");

                // With no qurekaUrl set, the click opens nothing.
                if (AdManager.qurekaUrl != null) {
                    builder.launchUrl(context, Uri.parse(AdManager.qurekaUrl));
                }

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

/*
 * Feeds a looping slider pager with banner images from a list of drawables. Each page shows one
 * drawable and starts a zoom animation on a background label, and tapping the image opens a fixed
 * URL in a custom tab. The superclass gets the same list and the infinite flag. Positions past the
 * list size are folded back onto it in bindItemView, which fills the row that createItemView
 * inflates.
 */
package app.promo.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import java.util.ArrayList;

import slider.looping.pager.SliderPagerAdapter;

public class AnimatedSliderAdapter extends SliderPagerAdapter {


    public Context context;


    public ArrayList<Drawable> drawables = new ArrayList<Drawable>();



    public AnimatedSliderAdapter(Context mContext, ArrayList<Drawable> drawables, boolean infinitpager) {
        super(mContext, drawables, infinitpager);
        context = mContext;
        this.drawables = drawables;




    }


    @Override
    public void bindItemView(View view, int pos, int viewType) {



        // Folds a page position back into the list. For 3 drawables and pos 7, 7/3 is 2, so pos
        // becomes 7 - 6 = 1, the same result as pos % size.
        final int val = pos/drawables.size();
        if(val >= 1){
            pos = pos - (drawables.size()*(pos/drawables.size()));
        }

        final ImageView ivBanner = view.findViewById(R.id.ivBannner);
        ivBanner.setImageDrawable(drawables.get(pos));
        ivBanner.setOnClickListener(new View.OnClickListener()
        {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v)
            {

                final Intent intent = new Intent(Intent.ACTION_VIEW);
                final Bundle extras = new Bundle();
                // A custom-tab intent is recognized by the presence of this session key, so the
                // key is put even with a null binder.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);

                intent.putExtras(extras);
                // getString on a color resource yields its text form, which parseColor turns into
                // the toolbar color; the ResourceType suppression above covers this call.
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(context.getString(R.color.colorPrimary)));
                // 1 matches the custom tabs value for showing the page title.
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                CustomTabsIntent builder = new CustomTabsIntent(intent, null);

                // Restricts the intent to a single browser package.
                builder.intent.setPackage("com.android.chrome");


                    builder.launchUrl(context, Uri.parse("https://promo.example/"));


            }
        });


        TextView bg = view.findViewById(R.id.bg);
        Animation zoom = AnimationUtils.loadAnimation(context, R.anim.zoominout);
        bg.startAnimation(zoom);


    }



    @Override
    public View createItemView(int viewType, ViewGroup viewGroup, int listPosition) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_silder, null);
        return view;
    }

}

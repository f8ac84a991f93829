/*
 * Supplies the pages of a looping banner pager. Each page is inflated from a row layout, shows one
 * drawable from the list, and runs a zoom animation on its background text view. Tapping the page
 * opens a fixed promo page in a Chrome custom tab. Positions past the end of the list, as the
 * looping pager produces them, are folded back onto the list.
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

public class BannerSlider extends SliderPagerAdapter {
    public ArrayList<Drawable> banners = new ArrayList<>();
    public Context context;

    public BannerSlider(Context context, ArrayList<Drawable> banners,
                        boolean infinite) {
        super(context, banners, infinite);
        this.context = context;
        this.banners = banners;
    }

    @Override
    public void bindItemView(final View itemView, int pos, int viewType) {
        // map a looped position back into the banner list
        if (pos / banners.size() >= 1) {
            pos -= (banners.size() * ((pos / banners.size())));
        }
        ImageView ivBanner = itemView.findViewById(R.id.ivBannner);
        ivBanner.setImageDrawable(banners.get(pos));

        ivBanner.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {

                // open the promo URL in a Chrome custom tab.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                // Adding the session extra, even as null, is what marks the intent as a custom tab
                // request to the browser.
                extras.putBinder("android.support.customtabs.extra.SESSION",
                        null);
                intent.putExtras(extras);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                        Color.parseColor(context.getString(R.color.colorPrimary)));
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                CustomTabsIntent customTabsIntent = new CustomTabsIntent(
                        intent, null);
                // Pinning the package makes the launch target Chrome rather than the user's
                // default browser.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(context, Uri.parse("https://promo.example/"));
            }
        });
        TextView textView = itemView.findViewById(R.id.bg);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoominout);
        textView.startAnimation(animation);
    }

    @Override
    public View createItemView(final int viewType, final ViewGroup container, final int listPosition) {
        final LayoutInflater inflater = LayoutInflater.from(context);

        // The layout is inflated with a null parent and attachToRoot false, so its root layout
        // params are not applied here and the view is returned unattached.
        final View layout = inflater.inflate(R.layout.row_silder, null, false);


        return layout;
    }

}

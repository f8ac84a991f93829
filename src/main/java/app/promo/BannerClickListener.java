/*
 * Plays a push animation on a text view and opens a stored URL with an ACTION_VIEW intent when the
 * attached view is clicked. The host activity supplies both the context for loading the animation
 * and the startActivity call.
 */
package app.promo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import dorbera.eightballpool04.SplashActivity;

public class BannerClickListener implements View.OnClickListener {
    public final String url;
    public final TextView animatedView;
    public final SplashActivity activity;

    public BannerClickListener(SplashActivity activity, TextView animatedView, String url) {
        this.activity = activity;
        this.animatedView = animatedView;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The animation runs on animatedView, not on the clicked view v.
        animatedView.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.button_push));
        try {
            // If no installed app can handle the URI, the exception is dropped, so the click only
            // animates.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}

/*
 * Dialog that shows one of three rotating promo images, picked on SplashActivity.launchCount, with
 * two targets: tapping the image opens qurekaUrl, and the continue button dismisses the holder's
 * target dialog and reports true. The listener must be a CallbackHolder, since both the click
 * handler and the error path cast it. The static openChromeTab builds a custom-tab VIEW intent by
 * hand and is also used by the fallback ads in AdManager.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import dorbera.eightballpool04.SplashActivity;

public class AppOpenDialog extends Dialog {

    /**
     * Cast to CallbackHolder when used, so any other AppOpenListener set here throws
     * ClassCastException on continue.
     */
    public AppOpenListener listener;
    public Context context;

    public AppOpenDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cust_appopen);
        try {
            ImageView adImage = findViewById(R.id.ll_ads);

            // Counts 0, 1, 2 pick qureka11, qureka22 and qureka55, in that order.
            if (SplashActivity.launchCount % 3 == 0) {
                Glide.with(adImage).load(R.drawable.qureka11).into(adImage);
            } else if (SplashActivity.launchCount % 2 == 0) {
                Glide.with(adImage).load(R.drawable.qureka55).into(adImage);
            } else {
                Glide.with(adImage).load(R.drawable.qureka22).into(adImage);
            }

            // Advances the counter shared with the fallback ads in AdManager.
            SplashActivity.launchCount++;
            findViewById(R.id.ll_continue_app).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        CallbackHolder holder = (CallbackHolder) listener;
                        holder.target.dismiss();
                        holder.callback.onResult(true);
                    }
                }
            });

            findViewById(R.id.ll_ads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppOpenDialog.openChromeTab(context);
                }
            });
        } catch (Exception e) {
            // Any setup failure is treated like pressing continue, so the caller is dismissed and
            // receives true instead of being left waiting.
            if (listener != null) {
                CallbackHolder holder = (CallbackHolder) listener;
                holder.target.dismiss();
                holder.callback.onResult(true);
            }
        }
    }


    /**
     * Builds the custom-tabs intent from raw extra keys with a null session binder. The color
     * resource is read as a string and parsed, and the intent is pinned to one browser package;
     * any failure, including that package being absent, is caught and only printed, so the tap
     * does nothing.
     */
    public static void openChromeTab(Context context) {
        try {

            Intent customTabsIntent = new Intent("android.intent.action.VIEW");
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            customTabsIntent.putExtras(extras);
            customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(context.getString(R.color.colorPrimary)));
            customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            customTabsIntent.setPackage("com.android.chrome");

            String url = AdManager.qurekaUrl;
            // Only null is checked, so any non-null URL is opened.
            if (url != null) {
                customTabsIntent.setData(Uri.parse(url));
                ContextCompat.startActivity(context, customTabsIntent, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface AppOpenListener {
    }
}

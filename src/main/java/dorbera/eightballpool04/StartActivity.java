/*
 * Runs the main menu: it loads a list of promoted apps over Volley into two views, shows banner
 * and native ads, and wires the start, share, rate and more buttons. Start and more each show an
 * interstitial and open their next screen only when that ad's dismiss callback fires. Static
 * AdManager flags decide whether the Qureka headers appear, whether QurekaActivity opens 2 s after
 * this screen, and whether Back shows a full-screen dialog before the exit dialog. The exit dialog
 * carries its own native ad and a rate shortcut, and its yes button opens ExitActivity. The
 * request queue is kept in a field so onDestroy can stop it.
 */
package dorbera.eightballpool04;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.AdManager;
import app.ads.BoolCallback;
import app.ui.material.AdsHelper;
import app.promo.list.ListAdsErrorListener;
import app.promo.list.ListAdsResponseListener;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

public class StartActivity extends AppCompatActivity {

    public Context appContext = this;
    public LinearLayout startButton, rateButton, shareButton, moreButton;
    public RequestQueue requestQueue;

    /**
     * Opens AdManager.qurekaUrl in a Chrome custom tab whose toolbar uses colorPrimary; when the
     * url is null, the button only plays its animation.
     */
    public void Qureka(View view) {
        Animation animation = AnimationUtils.loadAnimation(
                this.getApplicationContext(), R.anim.button_push
        );
        view.startAnimation(animation);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle b = new Bundle();
        // A null session binder under this key is enough to mark the intent as a custom tab
        // request.
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(b);
        intent.putExtra(
                "android.support.customtabs.extra.TOOLBAR_COLOR",
                Color.parseColor(appContext.getString(R.color.colorPrimary))
        );

        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
        // The tab is tied to the Chrome package, so no app chooser is shown for the link.
        customTabsIntent.intent.setPackage("com.android.chrome");

        String qurekaUrl = AdManager.qurekaUrl;
        if (qurekaUrl != null) {
            customTabsIntent.launchUrl(appContext, Uri.parse(qurekaUrl));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);

        startButton = findViewById(R.id.start);
        shareButton = findViewById(R.id.share);
        rateButton = findViewById(R.id.rate);
        moreButton = findViewById(R.id.more);
        // With no method given, this StringRequest is a GET; the response listener fills the pro
        // and list views.
        StringRequest request = new StringRequest(AdManager.moreAppUrl, new ListAdsResponseListener(appContext, findViewById(R.id.pro), findViewById(R.id.list)), new ListAdsErrorListener());
        requestQueue = Volley.newRequestQueue(appContext);
        requestQueue.add(request);
        // The two headers are only shown when the flag is exactly 1; otherwise they keep their
        // layout visibility.
        if (AdManager.qurekaStatus == 1) {
            findViewById(R.id.qurekaheader1).setVisibility(View.VISIBLE);
            findViewById(R.id.qurekaheader2).setVisibility(View.VISIBLE);
        }
        // Only when the flag is 1 is QurekaActivity started, 2 s after this screen.
        if (AdManager.qurekaSplashStatus == 1) {
            new Handler().postDelayed(new Runnable() {

                @Override

                public void run() {
                    startActivity(new Intent(appContext, QurekaActivity.class));
                }
            }, 2000);
        }
        // Both ad calls get a TopOn id and an AdMob id along with the container to place the ad
        // in.
        AdManager.showBanner(appContext, AdManager.toponBannerId, AdManager.admobBannerId, findViewById(R.id.banner_container));
        AdManager.showNative(appContext, AdManager.toponNativeId, AdManager.admobNativeId, findViewById(R.id.ad_container));


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(
                        StartActivity.this.getApplicationContext(), R.anim.button_push
                );
                view.startAnimation(animation);

                // The intent is built before the ad is shown so the dismiss callback only has to
                // start it; if the ad never calls back, the next screen never opens.
                final Intent nextIntent = new Intent(StartActivity.this, MAin2Activity.class);
                AdManager.getInstance(appContext).showInterstitial(StartActivity.this, AdManager.toponInter1Id, AdManager.admobInterstitialId, new AdManager.AdClosedCallback() {
                    @Override
                    public void onDismissed() {
                        startActivity(nextIntent);
                    }
                });

            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(
                        StartActivity.this.getApplicationContext(), R.anim.button_push
                );
                view.startAnimation(animation);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The shared text is the store link built from this app's own package name.
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName()
                );
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });


        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(
                        StartActivity.this.getApplicationContext(), R.anim.button_push
                );
                view.startAnimation(animation);
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName()));
                // With no store app to open the link, the tap does nothing further.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(
                        StartActivity.this.getApplicationContext(), R.anim.button_push
                );
                view.startAnimation(animation);

                final Intent nextIntent = new Intent(StartActivity.this, MoreActivity.class);
                AdManager.getInstance(appContext).showInterstitial(StartActivity.this, AdManager.toponInter1Id, AdManager.admobInterstitialId, new AdManager.AdClosedCallback() {
                    @Override
                    public void onDismissed() {
                        startActivity(nextIntent);
                    }
                });
            }
        });

    }

    @Override
    public void onBackPressed() {
        // With the flag at 1, the full-screen dialog comes first; its boolean result is ignored
        // and the exit dialog follows either way.
        if (AdManager.qurekaSplashStatus == 1) {
            AdsHelper.showFullscreenDialog(appContext, new BoolCallback() {
                @Override
                public void onResult(boolean b) {
                    showExitDialog();
                }
            });
        } else {
            showExitDialog();
        }


    }

    @Override
    public void onDestroy() {
        // The queue's dispatcher threads end with the screen that started them.
        requestQueue.stop();
        super.onDestroy();
    }

    public final void showExitDialog() {
        final Dialog dialog = new Dialog(StartActivity.this);
        // The window background and animation are set before the content is added; the transparent
        // background lets the layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.fivesdk_dialog);

        // The exit dialog loads its own native ad into its container each time it is opened.
        AdManager.showNative(appContext, AdManager.toponNativeId, AdManager.admobNativeId, dialog.findViewById(R.id.ad_container));

        View rate = dialog.findViewById(R.id.animation_view);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName()));
                // With no store app to open the link, the tap does nothing further.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }

            }
        });

        // Back and outside taps do not close the dialog, so only yes and no do.
        dialog.setCancelable(false);

        TextView yes = dialog.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(

                        StartActivity.this.getApplicationContext(), R.anim.button_push
                );
                v.startAnimation(animation);
                // The dialog is dismissed before ExitActivity starts; this activity itself is not
                // finished here.
                dialog.dismiss();
                Intent intent = new Intent(StartActivity.this, ExitActivity.class);
                startActivity(intent);
            }

        });

        TextView no = dialog.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(
                        StartActivity.this.getApplicationContext(), R.anim.button_push
                );
                v.startAnimation(animation);
                dialog.dismiss();
            }

        });
        dialog.show();
    }
}

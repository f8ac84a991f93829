/*
 * Runs the splash screen: it fades in the layout, checks for a live connection and, when online,
 * fetches a config with Volley, whose listeners report back through one shared LoadListener. From
 * that listener the screen either shows an install dialog with the string it is given, or moves on
 * to SkipActivity after a timed wait, first showing an interstitial when the open-ad flag is off.
 * When offline, a retry panel appears instead; its button opens system settings, and coming back
 * recreates the activity so the whole check runs again. The request queue is kept in a field so
 * onDestroy can stop it.
 */
package dorbera.eightballpool04;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.promo.BannerClickListener;
import app.ads.AdManager;
import app.ads.ConfigErrorListener;
import app.ads.ConfigResponseListener;
import app.ads.LoadListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import dorbera.eightballpool04.adsdk.ADS_Activity;

/**
 * configUrl, read in onCreate, is not declared here, so it is inherited through ADS_Activity.
 */
public class SplashActivity extends ADS_Activity {
    public Button retryButton;
    public LinearLayout mainLayout;
    public Context appContext;
    public RelativeLayout retryView;
    public static int launchCount;
    public RequestQueue requestQueue;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        appContext = this;
        this.mainLayout = findViewById(R.id.main);
        // The fade-in runs on the root layout whatever the network state, so the retry panel fades
        // in with the rest.
        this.mainLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
        this.retryButton = findViewById(R.id.retry_buttton);
        this.retryView = findViewById(R.id.retry_view);
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Request code 0 is not checked on return; any result from the settings screen
                // leads to recreate in onActivityResult.
                SplashActivity.this.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        });
        // A null active network means offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // All three must hold; a network that is present but not yet connected counts as offline
        // and shows the retry panel.
        boolean networkAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
        if (networkAvailable) {
            LoadListener loadListener = new LoadListener() {
                @Override
                public void onError(String s) {

                    // The string from the error path is used as the target of the dialog's install
                    // button, not as text shown to the user.
                    SplashActivity.this.showInstallNewAppDialog(s);


                }

                @Override
                public void onLoaded() {
                    // With the open-ad flag set, the screen moves on after 2 s with no ad of its
                    // own; otherwise it waits 7 s, shows an interstitial and moves on only once
                    // that ad is dismissed.
                    if (AdManager.appOpenAdStatus) {

                        new Handler().postDelayed(new Runnable() {

                            @Override

                            public void run() {
                                startActivity(new Intent(appContext, SkipActivity.class));
                                // Finishing here keeps Back on the next screen from returning to
                                // the splash.
                                SplashActivity.this.finish();

                            }

                        }, 2000);
                    } else {


                        new Handler().postDelayed(new Runnable() {

                            @Override

                            public void run() {
                                AdManager.getInstance(appContext).showInterstitial(SplashActivity.this, AdManager.toponInter1Id, AdManager.admobInterstitialId, new AdManager.AdClosedCallback() {
                                    @Override
                                    public void onDismissed() {
                                        startActivity(new Intent(appContext, SkipActivity.class));
                                        SplashActivity.this.finish();
                                    }
                                });


                            }

                        }, 7000);

                    }
                }
            };
            // Set before the request is queued, so it is already assigned when either listener runs.
            AdManager.prefs = SplashActivity.this.getSharedPreferences("MyPref", MODE_PRIVATE);
            requestQueue = Volley.newRequestQueue(this);
            // The same loadListener is given to both the response and error listeners, so either
            // path can reach onLoaded or onError.
            Request<String> request = new StringRequest(Request.Method.GET, configUrl, new ConfigResponseListener(SplashActivity.this, loadListener, SplashActivity.this, loadListener), new ConfigErrorListener(SplashActivity.this, loadListener));
            // Caching is off so every launch fetches the config again instead of reusing an
            // earlier response.
            request.setShouldCache(false);
            requestQueue.add(request);
            // The retry panel is hidden only on the online path; the offline branch shows it.
            this.retryView.setVisibility(View.GONE);

        } else {
            this.retryView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings screen: onCreate checks the network again and, if it is on,
        // requests the config.
        recreate();
    }

    @Override
    public void onDestroy() {
        // With no network no queue was started.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * The dialog cannot be cancelled, so its button is the only control on it, and tapping it is
     * handled by BannerClickListener with the given url.
     */
    private void showInstallNewAppDialog(String url) {
        Dialog dialog = new Dialog(this);

        dialog.setCancelable(false);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(dialogView);
        TextView update = dialogView.findViewById(R.id.update);
        update.setText("Install Now");
        TextView txt_title = dialogView.findViewById(R.id.txt_title);
        txt_title.setText("Install our new app now and enjoy");
        TextView txt_decription = dialogView.findViewById(R.id.txt_decription);
        txt_decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
        update.setOnClickListener(new BannerClickListener(this, update, url));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }

        // The window size and transparent background are set after show(), on the window the
        // dialog actually displays.
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

}

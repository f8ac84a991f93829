/*
 * Shows a thank-you screen with a native ad, where back and yes close the whole task, rate opens
 * the store page, and no shows an interstitial before opening SkipActivity.
 */
package dorbera.eightballpool04;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

public class ThankActivity extends AppCompatActivity {

    public Context appContext = this;

    public Intent nextIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank);

        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        AdManager.showNative(appContext, AdManager.toponNativeId, AdManager.admobNativeId, findViewById(R.id.ad_container));
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the same task, so
        // Back leaves the app instead of returning to the previous screen.
        finishAffinity();
    }

    public void rate(View view) {
        Animation animation = AnimationUtils.loadAnimation(
                ThankActivity.this.getApplicationContext(), R.anim.button_push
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


    public void yes(View view) {
        Animation animation = AnimationUtils.loadAnimation(
                ThankActivity.this.getApplicationContext(), R.anim.button_push
        );
        view.startAnimation(animation);
        finishAffinity();

    }

    public void no(View view) {
        Animation animation = AnimationUtils.loadAnimation(
                ThankActivity.this.getApplicationContext(), R.anim.button_push
        );
        view.startAnimation(animation);
        // The intent is stored in a field so the dismiss callback reads it when the ad closes.
        nextIntent = new Intent(appContext, SkipActivity.class);

        // This screen uses the second TopOn interstitial id, where the other screens use the
        // first; the next screen opens only after dismissal.
        AdManager.getInstance(appContext).showInterstitial(this, AdManager.toponInter2Id, AdManager.admobInterstitialId, new AdManager.AdClosedCallback() {
            @Override
            public void onDismissed() {
                startActivity(nextIntent);
            }
        });

    }


}

package dorbera.eightballpool04.adsdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AppOpenCallback;
import app.ads.LoadListener;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

/**
 * Base of the launch screen: holds the app-open ad state that AppOpenFlow and AppOpenCallback
 * read, and the config URL, which comes from the config_url setting.
 */
public class ADS_Activity extends AppCompatActivity {
    public boolean appOpenLoaded;
    public boolean appOpenRequested;
    public AppOpenManager appOpenManager;
    public String configUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, so configUrl is null until onCreate has run.
        configUrl = getString(R.string.config_url);
    }

    /**
     * Loads the app-open ad; AppOpenCallback shows it once the flow has requested it.
     */
    public void loadAppOpenAd(AppCompatActivity activity, LoadListener callback) {
        // Each call replaces appOpenManager, so an ad that an earlier manager loaded can no longer
        // be reached through this field.
        appOpenManager = new AppOpenManager(activity);
        appOpenManager.fetchAd(new AppOpenCallback(this, callback));
    }
}

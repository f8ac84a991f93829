/*
 * Shows one title and description picked by the integer in the "pos" extra, with banner and native
 * ads and, when AdManager enables them, two Qureka entries that open a custom tab. The description
 * can be read aloud: tts is built at the end of onCreate with ttsInitListener, shut down and set
 * to null in onPause, and rebuilt with the same listener in onResume. The speech button keeps its
 * state in its own label, switching to "Stop" while speaking and back to "Voice" once the engine
 * reports completion or error.
 */
package dorbera.eightballpool04;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.AdManager;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import java.util.HashMap;
import java.util.Locale;

public class DetailsActivity extends AppCompatActivity {
    public TextView titleView;
    public TextView descView;
    public Button speechButton;
    public String position;
    public TextToSpeech tts;
    public TextToSpeech.OnInitListener ttsInitListener;
    public ProgressDialog progressDialog;
    public Context context = this;

    /**
     * Read in parallel with descIds: position p shows titleIds[p] and descIds[p], so valid
     * positions are 0 to 6, and 6 repeats the strings of 0.
     */
    public int[] titleIds = {R.string.a, R.string.b, R.string.c, R.string.d, R.string.e, R.string.f, R.string.a};
    public int[] descIds = {R.string.aa, R.string.bb, R.string.cc, R.string.dd, R.string.ee, R.string.ff, R.string.aa};

    /**
     * Hand-builds a custom-tab intent from support-library extra keys (no session, toolbar in
     * colorPrimary, title shown) and pins it to one browser package; nothing opens while
     * AdManager.qurekaUrl is null.
     */
    public void Qureka(View v) {

        Animation animScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push);
        v.startAnimation(animScale);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle b = new Bundle();
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(b);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(context.getString(R.color.colorPrimary)));

        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
        customTabsIntent.intent.setPackage("com.android.chrome");

        if (AdManager.qurekaUrl != null) {
            customTabsIntent.launchUrl(context, Uri.parse(AdManager.qurekaUrl));
        }

    }

    @Override
    public void onBackPressed() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // Stopping here ends speech as soon as the screen is no longer in front.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause shut the engine down, so a new one is made when the screen comes back.
        if (tts == null) {
            tts = new TextToSpeech(getApplicationContext(), ttsInitListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        titleView = findViewById(R.id.tvTitle);
        descView = findViewById(R.id.txtDesc);
        speechButton = findViewById(R.id.btnSpeech);

        Intent intent = getIntent();
        // pos must hold a decimal integer from 0 to 6; Integer.parseInt throws on null or
        // non-numeric text, and the arrays throw outside that range.
        position = intent.getStringExtra("pos");

        titleView.setText(titleIds[Integer.parseInt(position)]);
        descView.setText(descIds[Integer.parseInt(position)]);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Only the value 1 reveals both Qureka entries; otherwise they keep the visibility the
        // layout gives them.
        if (AdManager.qurekaStatus == 1) {

            findViewById(R.id.qureka1).setVisibility(View.VISIBLE);
            findViewById(R.id.qureka2).setVisibility(View.VISIBLE);
        }


        // Each ad call gets one id per ad network and the container the ad goes into.
        AdManager.showBanner(context, AdManager.toponBannerId, AdManager.admobBannerId, findViewById(R.id.banner_container));
        AdManager.showNative(context, AdManager.toponNativeId, AdManager.admobNativeId, findViewById(R.id.ad_container));


        speechButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push);
                v.startAnimation(animScale);
                // The label is the state: "Stop" with a live engine means speech is running, so a
                // press stops it; any other label starts speech.
                if (speechButton.getText().toString().equalsIgnoreCase("Stop") && tts != null) {
                    speechButton.setText("Voice");
                    tts.stop();
                } else {

                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("Please wait");
                    progressDialog.show();

                    // The listener is set again on every press; its callbacks dismiss whatever
                    // dialog progressDialog holds at that moment.
                    tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onDone(String utteranceId) {
                            // The engine calls back on its own thread; the button is changed on the
                            // UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    speechButton.setText("Voice");
                                }
                            });
                        }

                        @Override
                        public void onError(String utteranceId) {
                            // An error ends the same way as completion: the dialog goes and the
                            // label returns to "Voice".
                            onDone(utteranceId);
                        }
                    });

                    // With the older HashMap speak overload, an utterance id in params is what
                    // makes the engine report progress to the listener above.
                    HashMap<String, String> params = new HashMap<>();
                    params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
                    // QUEUE_FLUSH drops anything still queued, so a new press replaces speech
                    // instead of appending to it.
                    tts.speak(descView.getText().toString(), TextToSpeech.QUEUE_FLUSH, params);
                    speechButton.setText("Stop");
                }
            }
        });

        // The init listener is stored in ttsInitListener so onResume can build a replacement
        // engine with the same setup; any status other than ERROR sets US English.
        tts = new TextToSpeech(getApplicationContext(), ttsInitListener = new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.US);
                }
            }
        });
    }
}

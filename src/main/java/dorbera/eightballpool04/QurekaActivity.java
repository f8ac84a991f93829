/*
 * Full-screen promo that flips through five banner images, one each second with a blink animation,
 * and opens AdManager.qurekaUrl in a custom tab when the image is tapped. The cycle keeps its
 * image view, array and index in static fields and runs on one static main-looper Handler, so
 * every instance shares them. cycleForward and cycleBackward call each other through delayed
 * posts, bouncing between the ends of the array until the handler's messages are removed.
 */
package dorbera.eightballpool04;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.AdManager;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

public class QurekaActivity extends AppCompatActivity {

    public Context context = this;
    /**
     * Static, so a later instance overwrites them and any running cycle then draws into the newest
     * view.
     */
    public static ImageView bannerView;
    public static int[] banners;
    public static int maxIndex;
    public static int index;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Needs 0 <= index <= maxIndex on entry: shows banners[index], then steps up and checks the
     * bound one second later.
     */
    public static void cycleForward(final Context context) {
        bannerView.setImageResource(banners[index]);

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.blink);
        bannerView.startAnimation(anim);
        index++;

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                // After banner 4 is shown index is 5, past maxIndex 4; stepping back to 4 makes
                // cycleBackward show banner 4 again, so each end stays up for two ticks:
                // 0,1,2,3,4,4,3,2,1,0,0,1 and so on.
                if (index > maxIndex) {

                    //Move back in the cycle
                    index--;
                    cycleBackward(context);

                } else {

                    //Continue forward in the cycle
                    cycleForward(context);

                }

            }
        }, 1000);
    }

    /**
     * Mirror of cycleForward: shows banners[index], steps down, and one second later decides
     * whether to turn.
     */
    public static void cycleBackward(final Context context) {
        bannerView.setImageResource(banners[index]);

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.blink);
        bannerView.startAnimation(anim);
        index--;

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                // After banner 0 index is -1; moving it back to 0 restarts the forward run at the
                // first banner.
                if (index < 0) {

                    //Reached the start, move forward in the cycle
                    index++;
                    cycleForward(context);

                } else {

                    //Continue backward in the cycle
                    cycleBackward(context);

                }

            }
        }, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qurekalayout);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        bannerView = findViewById(R.id.img);

        banners = new int[5];
        banners[0] = R.drawable.qbanner1;
        banners[1] = R.drawable.qbanner2;
        banners[2] = R.drawable.qbanner3;
        banners[3] = R.drawable.qbanner4;
        banners[4] = R.drawable.qbanner5;
        // 4 for five banners; the forward run turns once index passes it.
        maxIndex = banners.length - 1;

        // A cycle left running by an earlier screen is stopped, so this one starts from the first
        // banner and no index past the array is shown.
        handler.removeCallbacksAndMessages(null);
        index = 0;
        cycleForward(context);

        bannerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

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

                // The screen closes after a tap whether or not a URL was set.
                finish();

            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @Override
    public void onDestroy() {
        // The cycle showing this screen's banner stops with it; a newer screen keeps its own.
        if (bannerView == findViewById(R.id.img)) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}

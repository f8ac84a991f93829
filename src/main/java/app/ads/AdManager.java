/*
 * Loads ad settings from a JSON string cached in the "MyPref" preferences and shows banner, native
 * and interstitial ads with them. The first getInstance call builds the singleton, and its
 * constructor copies the config into static fields; the static show methods read those fields, so
 * that call must come first or every status stays 0. Each request tries the anythink SDK when
 * toponShowStatus is 1, otherwise the other SDK when admobShowStatus is 1. Failed banner and
 * native loads are replaced by local promo layouts whose images rotate on the shared
 * SplashActivity.launchCount, and clicking them opens qurekaUrl. Interstitials show a blocking
 * LoadingDialog, keep the caller's callback in the static closeListener, and reach
 * invokeCloseListener when the ad closes, ends or fails.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.material.AdsHelper;

import c.e.b.a.a.t;
import c.e.b.a.a.z.b.h1;
import c.e.b.a.h.a.tu;
import c.e.b.a.h.a.tv;
import c.e.b.a.h.a.uu;
import c.e.b.a.h.a.vy;
import c.e.b.a.h.a.y90;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import org.json.JSONException;
import org.json.JSONObject;

import dorbera.eightballpool04.SplashActivity;

public class AdManager {
    /**
     * Starts true and the constructor can only set it to false, so once a config turns app-open
     * ads off they stay off for the life of the process.
     */
    public static boolean appOpenAdStatus = true;
    /**
     * Replaced on every getInstance call, so it holds the most recent context; the admob branches
     * of showBanner and showNative build their views and loaders from it rather than from their
     * own context argument.
     */
    public static Context appContext;
    public static AdManager instance;
    /**
     * One slot shared by all callers: a second showInterstitial before the first ad closes
     * replaces the earlier callback, and only the newer one is invoked.
     */
    public static AdClosedCallback closeListener;
    public static LoadingDialog loadingDialog;
    public static SharedPreferences prefs;
    public static String newPackageName = "";
    public static int redirectOtherAppStatus;

    public static String admobBannerId = "";
    public static String admobInterstitialId = "";
    public static String admobNativeId = "";
    public static int admobShowStatus;

    public static String toponAppId = "";
    public static String toponAppKey = "";
    public static String toponBannerId = "";
    public static String toponInter1Id = "";
    public static String toponInter2Id = "";
    public static String toponNativeId = "";
    /**
     * Checked before admobShowStatus in every show method, so when both are 1 only the anythink
     * path runs.
     */
    public static int toponShowStatus;

    public static String appOpenId = "";
    public static String qurekaUrl = "";
    public static int qurekaStatus;
    public static int qurekaSplashStatus;
    public static String moreAppUrl = "";
    /**
     * Kept on the instance so the load listener can call show on the same object once it has
     * loaded.
     */
    public ATInterstitial interstitialAd;
    public c.e.b.a.a.a0.a_2 admobInterstitialAd;
    public static ATBannerView bannerView;
    public static ATNative nativeAdLoader;
    public static ATNativeAdView nativeAdView;
    public SharedPreferences.Editor prefsEditor;
    public static ReadyListener readyListener;



    /**
     * Lazy singleton: the context is stored on every call, but the constructor, and so the config
     * parse, runs only on the first call; a config saved later is not read again while the process
     * lives.
     */
    public static AdManager getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }


    /**
     * An empty "response" leaves every field at its default, so banners and natives load nothing
     * and interstitials report closed at once. Each getInt or getString throws JSONException when
     * its key is missing; the catch then ends the parse, so fields read before that key keep their
     * new values, later ones keep the old ones, and nothing is written back because the commit
     * comes last.
     */
    public AdManager(Context context) {
        appContext = context;
        prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.prefsEditor = prefs.edit();
        String jsonStr = prefs.getString("response", "");
        if (!jsonStr.isEmpty()) {
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                // Any value other than 1, such as 0 or 2, turns app-open ads off.
                if (jsonObj.getInt("app_AppOpenAdStatus") != 1) {
                    appOpenAdStatus = false;
                }
                redirectOtherAppStatus = jsonObj.getInt("app_redirectOtherAppStatus");
                newPackageName = jsonObj.getString("app_newPackageName");
                qurekaUrl = jsonObj.getString("qureka");
                qurekaSplashStatus = jsonObj.getInt("qureka_splash");
                qurekaStatus = jsonObj.getInt("qureka_status");
                moreAppUrl = jsonObj.getString("more_app");
                toponAppId = jsonObj.getString("topon_appid");
                toponAppKey = jsonObj.getString("topon_appkey");
                toponBannerId = jsonObj.getString("topon_banner");
                toponInter1Id = jsonObj.getString("topon_inter1");
                toponInter2Id = jsonObj.getString("topon_inter2");
                toponNativeId = jsonObj.getString("topon_native");
                toponShowStatus = jsonObj.getInt("topon_showStatus");
                appOpenId = jsonObj.getString("AppOpen");


                admobShowStatus = jsonObj.getInt("admob_showAdStatus");
                jsonObj.getString("AppID");
                admobBannerId = jsonObj.getString("Admob_Banner");
                admobInterstitialId = jsonObj.getString("Admob_Interstitial");
                admobNativeId = jsonObj.getString("Admob_Native");

                // Writes a subset back under its own keys, with "AppOpen" saved as "AppOpenID" and
                // topon_inter1 as "interstitial_id", so these values can be read without the JSON;
                // commit writes synchronously.
                this.prefsEditor.putBoolean("app_AppOpenAdStatus", appOpenAdStatus);
                this.prefsEditor.putInt("app_redirectOtherAppStatus", redirectOtherAppStatus);
                this.prefsEditor.putString("app_newPackageName", newPackageName);
                this.prefsEditor.putString("AppOpenID", appOpenId);
                this.prefsEditor.putString("more_app", moreAppUrl);
                this.prefsEditor.putString("interstitial_id", toponInter1Id);
                this.prefsEditor.commit();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The id parameters shadow the static fields of the same names, so the ids passed in are the
     * ones loaded. If neither status is 1, the container is left untouched.
     */
    public static void showBanner(final Context context, String toponBannerId, String admobBannerId, final ViewGroup container) {

        if (toponShowStatus == 1) {

            // The static field is replaced on each call; a banner made by an earlier call stays in
            // its own container.
            bannerView = new ATBannerView(context);
            bannerView.setPlacementId(toponBannerId);

            // The anythink view goes into the container before it loads and stays there on
            // success; only the failure path clears the container.
            container.addView(bannerView);
                bannerView.setBannerAdListener(new ATBannerListener() {
                    @Override
                    public void onBannerLoaded() {


                    }
                    @Override
                    public void onBannerFailed(AdError adError) {
                        // Inflated without attaching, so the removeAllViews below clears the
                        // failed banner view before the promo layout goes in.
                        View convertView = LayoutInflater.from(context).inflate(R.layout.banner_silder, container, false);

                        ImageView ivGif = convertView.findViewById(R.id.ivBannnergif);
                        // Picks one of three images and advances the shared launchCount.
                        AdManager.setBannerImage(ivGif);
                        convertView.findViewById(R.id.bannerclick).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppOpenDialog.openChromeTab(context);
                            }
                        });
                        container.removeAllViews();
                        container.addView(convertView);

                    }
                    @Override
                    public void onBannerClicked(ATAdInfo atAdInfo) {

                    }
                    @Override
                    public void onBannerShow(ATAdInfo atAdInfo) {

                    }
                    @Override
                    public void onBannerClose(ATAdInfo atAdInfo) {

                    }
                    @Override
                    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

                    }
                    @Override
                    public void onBannerAutoRefreshFail(AdError adError) {

                    }

                });
            bannerView.loadAd();

        } else if (admobShowStatus == 1) {
            // The admob view is added only once it has loaded, so the container keeps its old
            // children until then.
            final c.e.b.a.a.i adView = new c.e.b.a.a.i(appContext);
            adView.setAdSize(c.e.b.a.a.g_2.i);
            adView.setAdUnitId(admobBannerId);
            tu adRequestBuilder = new tu();
            adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            uu adRequest = new uu(adRequestBuilder);
            adView.q.d(adRequest);
            adView.setAdListener(new c.e.b.a.a.c_2() {
                @Override
                public void onAdLoaded() {
                    container.removeAllViews();
                    container.addView(adView);
                }

                @Override
                public void onAdFailedToLoad(c.e.b.a.a.m adError) {
                    View convertView = LayoutInflater.from(context).inflate(R.layout.banner_silder, container, false);

                    ImageView ivGif = convertView.findViewById(R.id.ivBannnergif);
                    AdManager.setBannerImage(ivGif);
                    convertView.findViewById(R.id.bannerclick).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppOpenDialog.openChromeTab(context);
                        }
                    });
                    container.removeAllViews();
                    container.addView(convertView);

                }
            });
        }

    }

    /**
     * Rotates three images on launchCount, which is tested against 3 first: counts 0 to 5 give
     * banner1, banner3, banner2, banner1, banner2, banner3, and the cycle repeats every six. The
     * same counter is advanced by showQurekaAd and AppOpenDialog, so each shown promo moves every
     * rotation forward.
     */
    public static void setBannerImage(ImageView im) {
        if (SplashActivity.launchCount % 3 == 0) {
            im.setBackgroundResource(R.drawable.banner1);
        } else if (SplashActivity.launchCount % 2 == 0) {
            im.setBackgroundResource(R.drawable.banner2);
        } else {
            im.setBackgroundResource(R.drawable.banner3);
        }
        SplashActivity.launchCount++;
    }

    /**
     * The anythink path adds the native view without clearing the container, while the admob path
     * and both failure paths clear it first; with neither status at 1 nothing is loaded.
     */
    public static void showNative(final Context context, String toponNativeId, String admobNativeId, final ViewGroup container) {
        if (toponShowStatus == 1) {
            nativeAdView = new ATNativeAdView(context);
            // This load keeps its own view and loader, as a later call replaces the static ones
            // before this callback runs.
            final ATNativeAdView adView = nativeAdView;
            // A one-element array lets the listener reach the loader built in the same statement,
            // because a final local cannot be read inside its own initializer.
            final ATNative[] loader = new ATNative[1];
            // Passed as the renderer to renderAdView, and its clickViews are then registered
            // through prepare.
            final NativeAdContainer nativeAdContainer = new NativeAdContainer(context);
            loader[0] = nativeAdLoader = new ATNative(context, toponNativeId, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    NativeAd nativeAd = loader[0].getNativeAd();
                    // The view is attached before rendering and prepare, and any earlier children
                    // of the container remain beside it.
                    container.addView(adView);
                    nativeAd.renderAdView(adView, nativeAdContainer);
                    nativeAd.prepare(adView, nativeAdContainer.clickViews, null);
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    // The fallback advances launchCount through showQurekaAd, and a click opens
                    // qurekaUrl.
                    View convertView = LayoutInflater.from(context).inflate(R.layout.ad_qureka, container, false);
                    showQurekaAd(convertView.findViewById(R.id.gifclick),
                            convertView.findViewById(R.id.rl_qurekha));
                    convertView.findViewById(R.id.nativeclick).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppOpenDialog.openChromeTab(context);
                        }
                    });
                    container.removeAllViews();
                    container.addView(convertView);
                }
            });
            nativeAdLoader.makeAdRequest();
        } else if (admobShowStatus == 1) {
            c.e.b.a.a.e_2.a_2 adLoader = new c.e.b.a.a.e_2.a_2(appContext, admobNativeId);

            adLoader.b(new c.e.b.a.a.c0.b_2.c_2() {
                @Override
                public void onNativeAdLoaded(c.e.b.a.a.c0.b_2 nativeAd) {

                    // Only this path makes the container visible; the others assume it already is.
                    container.setVisibility(View.VISIBLE);
                    LayoutInflater inflater = LayoutInflater.from(AdManager.appContext);
                    // Inflated with no parent, so the root's layout params are not applied before
                    // it is added.
                    View adView = inflater.inflate(R.layout.admob_native, null);
                    container.removeAllViews();
                    container.addView(adView);
                    // Every asset view is registered here and filled below, and setNativeAd is
                    // called last, after the views are bound.
                    NativeAdView adView2 = adView.findViewById(R.id.uadview);
                    adView2.setMediaView(adView2.findViewById(R.id.ad_media));
                    adView2.setHeadlineView(adView2.findViewById(R.id.ad_headline));
                    adView2.setBodyView(adView2.findViewById(R.id.ad_body));
                    adView2.setCallToActionView(adView2.findViewById(R.id.ad_call_to_action));
                    adView2.setIconView(adView2.findViewById(R.id.ad_app_icon));
                    adView2.setPriceView(adView2.findViewById(R.id.ad_price));
                    adView2.setStarRatingView(adView2.findViewById(R.id.ad_stars));
                    adView2.setStoreView(adView2.findViewById(R.id.ad_store));
                    adView2.setAdvertiserView(adView2.findViewById(R.id.ad_advertiser));
                    ((TextView) adView2.getHeadlineView()).setText(nativeAd.c());
                    adView2.getMediaView().setMediaContent(nativeAd.d());
                    // Missing body, call to action and rating go INVISIBLE and keep their space,
                    // while a missing icon goes GONE and gives up its space.
                    if (nativeAd.a() == null) {
                        adView2.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView2.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView2.getBodyView()).setText(nativeAd.a());
                    }
                    if (nativeAd.b() == null) {
                        adView2.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView2.getCallToActionView().setVisibility(View.VISIBLE);
                        ((TextView) adView2.getCallToActionView()).setText(nativeAd.b());
                    }
                    if (((y90) nativeAd).c_4 == null) {
                        adView2.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView2.getIconView()).setImageDrawable(((y90) nativeAd).c_4.b);
                        adView2.getIconView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.e() == null) {
                        adView2.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView2.getStarRatingView()).setRating(nativeAd.e().floatValue());
                        adView2.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    // A RemoteException while reading the advertiser counts as no advertiser, and
                    // the view is hidden.
                    String advertiser;
                    try {
                        advertiser = ((y90) nativeAd).a.c0();
                    } catch (RemoteException e) {
                        h1.h("", e);
                        advertiser = null;
                    }
                    if (advertiser == null) {
                        adView2.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        TextView advertiserView = (TextView) adView2.getAdvertiserView();
                        String advertiserText = null;
                        try {
                            // The value is read again for the text; if this second read throws,
                            // the text is set to null while the view stays visible.
                            advertiserText = ((y90) nativeAd).a.c0();
                        } catch (RemoteException e) {
                            h1.h("", e);
                        }
                        advertiserView.setText(advertiserText);
                        adView2.getAdvertiserView().setVisibility(View.VISIBLE);

                    }

                    adView2.setNativeAd(nativeAd);

                }
            });
            adLoader.c(new c.e.b.a.a.c_2() {
                @Override
                public void onAdFailedToLoad(c.e.b.a.a.m error) {
                    View convertView = LayoutInflater.from(context).inflate(R.layout.ad_qureka, container, false);
                    showQurekaAd(convertView.findViewById(R.id.gifclick),
                            convertView.findViewById(R.id.rl_qurekha));
                    convertView.findViewById(R.id.nativeclick).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppOpenDialog.openChromeTab(context);
                        }
                    });
                    container.removeAllViews();
                    container.addView(convertView);
                }
            });

            t.a_2 videoOptionsBuilder = new t.a_2();
            videoOptionsBuilder.a = true;
            t videoOptions = new t(videoOptionsBuilder);
            // A RemoteException here is only logged, and the loader is still built and the request
            // sent.
            try {
                adLoader.b.U2(new vy(4, false, -1, false, 1, new tv(videoOptions), false, 0));
            } catch (RemoteException e) {
                h1.k("Failed to specify native ad options", e);
            }
            c.e.b.a.a.e_2 builtLoader = adLoader.a();
            tu adRequestBuilder = new tu();
            adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            uu adRequest = new uu(adRequestBuilder);
            try {
                // A RemoteException here is only logged; no failure listener runs, so the
                // container keeps whatever it already shows.
                builtLoader.c_4.I0(builtLoader.a.a(builtLoader.b, adRequest), 3);
            } catch (RemoteException e) {
                h1.h("Failed to load ads.", e);
            }
        }

    }


    /**
     * Uses the same rotation as setBannerImage: counts 0, 1, 2 give gif6 with qureka1, gif2 with
     * qureka3, then gif4 with qureka2. It advances launchCount too.
     */
    public static void showQurekaAd(ImageView gifview, FrameLayout relativeLayout) {
        if (SplashActivity.launchCount % 3 == 0) {
            Glide.with(gifview).load(R.drawable.gif6).into(gifview);
            relativeLayout.setBackgroundResource(R.drawable.qureka1);
        } else if (SplashActivity.launchCount % 2 == 0) {
            Glide.with(gifview).load(R.drawable.gif4).into(gifview);
            relativeLayout.setBackgroundResource(R.drawable.qureka2);
        } else {
            Glide.with(gifview).load(R.drawable.gif2).into(gifview);
            relativeLayout.setBackgroundResource(R.drawable.qureka3);
        }
        SplashActivity.launchCount++;

    }


    /**
     * The loading dialog cannot be cancelled, so the screen stays blocked until a callback
     * dismisses it. With neither status at 1, the dialog is dismissed and the callback runs at
     * once, inside this call.
     */
    public void showInterstitial(AppCompatActivity activity, String toponId, String admobId, AdClosedCallback adCloseListener) {
        closeListener = adCloseListener;
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        if (toponShowStatus == 1) {
            this.interstitialAd = new ATInterstitial(activity, toponId);
            this.interstitialAd.setAdListener(new ATInterstitialExListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // The ad is shown as soon as it loads rather than kept for later.
                    interstitialAd.show(activity);
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Whatever the boolean result of the fullscreen dialog, the stored close
                    // callback runs afterwards.
                    AdsHelper.showFullscreenDialog(activity, new BoolCallback() {
                        @Override
                        public void onResult(boolean state) {
                            invokeCloseListener();
                        }
                    });
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    // Both close and video end call invokeCloseListener; whichever comes first
                    // clears the callback, so the other call does nothing.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    invokeCloseListener();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    invokeCloseListener();
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    AdsHelper.showFullscreenDialog(activity, new BoolCallback() {
                        @Override
                        public void onResult(boolean state) {
                            invokeCloseListener();
                        }
                    });

                }

                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                }
            });
            this.interstitialAd.load();
        } else if (admobShowStatus == 1) {
            c.e.b.a.a.f_2.a_2 builder = new c.e.b.a.a.f_2.a_2();
            // Showing and closing are left to InterstitialLoadCallback, which attaches a
            // FullScreenCallback once the ad loads.
            c.e.b.a.a.a0.a_2.a(activity, admobId, new c.e.b.a.a.f_2(builder), new InterstitialLoadCallback(this, activity));

        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            invokeCloseListener();

        }
    }


    /**
     * Clearing the field after the call makes the callback fire at most once per showInterstitial:
     * video end followed by close runs onDismissed once. With nothing pending, the call does
     * nothing.
     */
    public void invokeCloseListener() {
        if (closeListener != null) {
            closeListener.onDismissed();
            closeListener = null;
        }
    }


    public interface AdClosedCallback {
        void onDismissed();
    }

    public interface ReadyListener {
        void onReady();
    }

}

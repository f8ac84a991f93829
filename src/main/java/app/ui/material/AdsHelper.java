/*
 * Collects static helpers for the UI. Theme attribute lookups all resolve through resolveThemeAttr
 * and differ only in what they do when the attribute is missing: return a default or throw.
 * Resource reads from typed arrays try AppCompat loading by resource id first and fall back to the
 * array. Other helpers update elevation on MaterialShapeDrawable backgrounds, build animators,
 * fill looping banner pagers and start a remote list request. The public static fields are shared
 * state that any caller can read or replace, but no method here reads or writes them.
 */
package app.ui.material;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppOpenDialog;
import app.ads.BoolCallback;
import app.ads.CallbackHolder;
import app.promo.list.AnimatedSliderAdapter;
import app.promo.list.BannerSlider;
import app.promo.list.DrawableSliderAdapter;
import app.promo.list.GridAdsErrorListener;
import app.promo.list.GridAdsResponseListener;
import app.promo.list.LinkRowAdapter;
import app.promo.list.LinkSliderAdapter;
import app.promo.list.MoreRowAdapter;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import java.util.ArrayList;
import java.util.List;

public final class AdsHelper {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Public mutable adapter slot shared across callers; like the two fields below, it is never
     * assigned or read inside this class.
     */
    public static LinkRowAdapter gridAdapter;

    public static LinkSliderAdapter sliderAdapter;
    public static MoreRowAdapter listAdapter;

    /**
     * Picks the tint color for the drawable's current state, using 0 (fully transparent) when the
     * list has no entry for that state. Returns null when either the list or the mode is null, so
     * callers must accept having no filter.
     */
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        if (colorStateList == null || mode == null) {
            return null;
        }
        return new PorterDuffColorFilter(colorStateList.getColorForState(drawable.getState(), 0), mode);
    }

    /**
     * A scale of exactly 2.0 passes here and in isLargeFont, so extra-large text always counts as
     * large too.
     */
    public static boolean isExtraLargeFont(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }

    public static boolean isLargeFont(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * The listeners are given the progress bar and the list. This method only builds the request
     * for AdManager.moreAppUrl and hands it to Volley.newRequestQueue(context).
     */
    public static void loadListData(Context context, RecyclerView mRecyclerView, ProgressBar mProgressBar) {
        // The response listener gets the progress bar and the list, so it can update them when the
        // reply arrives.
        GridAdsResponseListener gridAdsResponseListener = new GridAdsResponseListener(context, mProgressBar, mRecyclerView);
        GridAdsErrorListener gridAdsErrorListener = new GridAdsErrorListener();
        StringRequest remoteRequest = new StringRequest(AdManager.moreAppUrl, gridAdsResponseListener, gridAdsErrorListener);
        // Each call builds a new request queue rather than reusing one, and the three-argument
        // StringRequest sends a GET.
        Volley.newRequestQueue(context).add(remoteRequest);
    }

    public static void setupMgBanners(Context context, LoopingViewPager loopingViewPager) {
        ArrayList<Drawable> imgs = new ArrayList<>();

        // getDrawable(int) without a theme loads each banner eagerly; all four are in memory
        // before the adapter is attached.
        imgs.add(context.getResources().getDrawable(R.drawable.mgbanner1));
        imgs.add(context.getResources().getDrawable(R.drawable.mgbanner2));
        imgs.add(context.getResources().getDrawable(R.drawable.mgbanner3));
        imgs.add(context.getResources().getDrawable(R.drawable.mgbanner4));

        // With clipping off and 50 px (raw pixels, not dp) of side padding, the neighbouring pages
        // stay visible at the edges of the current page.
        loopingViewPager.setClipToPadding(false);
        loopingViewPager.setPadding(50, 0, 50, 0);

        AnimatedSliderAdapter adapterLoop = new AnimatedSliderAdapter(context, imgs, true);
        loopingViewPager.setAdapter(adapterLoop);
    }

    public static void setupPreviewBanners(Context context, LoopingViewPager loopingViewPager) {
        ArrayList<Drawable> imgs = new ArrayList<>();

        imgs.add(context.getResources().getDrawable(R.drawable.pread1));
        imgs.add(context.getResources().getDrawable(R.drawable.pread2));
        imgs.add(context.getResources().getDrawable(R.drawable.pread3));
        imgs.add(context.getResources().getDrawable(R.drawable.pread4));
        imgs.add(context.getResources().getDrawable(R.drawable.pread5));

        loopingViewPager.setClipToPadding(false);
        loopingViewPager.setPadding(50, 0, 50, 0);

        BannerSlider adapterLoop = new BannerSlider(context, imgs, true);
        loopingViewPager.setAdapter(adapterLoop);
    }

    public static void setupQuizBanners(Context context, LoopingViewPager loopingViewPager) {
        ArrayList<Drawable> imgs = new ArrayList<>();
        // Captions are kept in a list parallel to the images and passed to the adapter along with
        // them.
        ArrayList<String> text = new ArrayList<>();

        imgs.add(context.getResources().getDrawable(R.drawable.qureka1));
        imgs.add(context.getResources().getDrawable(R.drawable.qureka2));
        imgs.add(context.getResources().getDrawable(R.drawable.qureka3));
        imgs.add(context.getResources().getDrawable(R.drawable.qureka4));
        imgs.add(context.getResources().getDrawable(R.drawable.qureka5));

        text.add("Play Quiz & Win Upto 50,000 Coins");
        text.add("250+ Trending Quiz");
        text.add("Play Quiz Earn Coins");
        text.add("Trending Quiz");
        text.add("Play Quiz Earn Coins");
        text.add("Play Quiz & Win Coins");

        // Same edge-peek padding as the other banner setups.
        loopingViewPager.setClipToPadding(false);
        loopingViewPager.setPadding(50, 0, 50, 0);

        DrawableSliderAdapter adapterLoop = new DrawableSliderAdapter(context, imgs, text, true);
        loopingViewPager.setAdapter(adapterLoop);
    }

    public static Animator createCircularRevealAnimator(CircularRevealWidget circularRevealWidget, float centerX, float centerY, float endRadius) {
        // The property animator moves the widget's RevealInfo to the target circle; this alone is
        // the result below Lollipop.
        ObjectAnimator revealInfoAnimator = ObjectAnimator.ofObject(circularRevealWidget, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo[]{new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius)});
        // On Lollipop and later, the platform reveal is played alongside it, starting from the
        // widget's current radius. Without RevealInfo it throws, so callers must set it first. The
        // cast assumes the widget is a View.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CircularRevealWidget.RevealInfo revealInfo = circularRevealWidget.getRevealInfo();
            if (revealInfo != null) {
                float startRadius = revealInfo.radius;
                Animator createCircularReveal = ViewAnimationUtils.createCircularReveal((View) circularRevealWidget, (int) centerX, (int) centerY, startRadius, endRadius);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(revealInfoAnimator, createCircularReveal);
                return animatorSet;
            }
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        return revealInfoAnimator;
    }

    public static boolean getThemeBoolean(Context context, int attributeResId, boolean defaultValue) {
        TypedValue resolveThemeAttr = resolveThemeAttr(context, attributeResId);
        // Gives defaultValue when the attribute is missing or is not a boolean, so an integer
        // attribute is never read as true or false here.
        return (resolveThemeAttr == null || resolveThemeAttr.type != TypedValue.TYPE_INT_BOOLEAN) ? defaultValue : resolveThemeAttr.data != 0;
    }

    /**
     * Loading by resource id is tried first. It falls back to tintTypedArray.getColorStateList(index) when there
     * is no value, the id is 0, or the lookup gives null.
     */
    public static ColorStateList getTintColorStateList(Context context, TintTypedArray tintTypedArray, int index) {
        int resourceId;
        ColorStateList colorStateList;
        // Same fallback order as getColorStateListOrDefault, but reads from a TintTypedArray.
        return (!tintTypedArray.hasValue(index) || (resourceId = tintTypedArray.getResourceId(index, 0)) == 0 || (colorStateList = AppCompatResources.getColorStateList(context, resourceId)) == null) ? tintTypedArray.getColorStateList(index) : colorStateList;
    }

    public static int getThemeIntOr(Context context, int attributeResId, int defaultValue) {
        TypedValue resolveThemeAttr = resolveThemeAttr(context, attributeResId);
        // Returns the raw data field whatever the value's type, so a dimension or other
        // non-integer attribute comes back still encoded, not converted.
        return resolveThemeAttr != null ? resolveThemeAttr.data : defaultValue;
    }

    public static boolean isFunctionCall(String value, String functionName) {
        // Example: "f(1,2)" with name "f" gives true, and "f()" is also true, but "f" or "fx(1)"
        // gives false. Null value throws.
        return value.startsWith(functionName + "(") && value.endsWith(")");
    }

    public static float lerp(float start, float end, float fraction) {
        // Example: start 0, end 8, fraction 0.25 gives 0.25*8 + 0.75*0 = 2. Fractions outside 0..1
        // extrapolate rather than clamp.
        return (fraction * end) + ((1.0f - fraction) * start);
    }

    // Adds an empty animator spanning the longest child so the set lasts until every child has finished.
    public static void playAfterAll(AnimatorSet animatorSet, List<Animator> list) {
        int size = list.size();
        long totalDuration = 0;
        for (int index = 0; index < size; index++) {
            Animator animator = list.get(index);
            // Example: one animator with delay 100 and duration 300, another with delay 0 and
            // duration 500, gives max(400, 500) = 500.
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        Animator ofInt = ValueAnimator.ofInt(0, 0);
        ofInt.setDuration(totalDuration);
        // Inserts into the caller's list, so it must be mutable and will hold one extra animator
        // afterwards.
        list.add(0, ofInt);
        animatorSet.playTogether(list);
    }

    public static float parseControlPoint(String[] values, int index) {
        // A non-numeric entry throws NumberFormatException before the range check runs. The bounds
        // are inclusive, so both 0 and 1 pass.
        float parseFloat = Float.parseFloat(values[index]);
        if (parseFloat >= 0.0f && parseFloat <= 1.0f) {
            return parseFloat;
        }
        throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + parseFloat);
    }

    public static int getViewThemeAttr(View view, int attributeResId) {
        // The view's class name goes into the error message if the attribute is missing from the
        // theme.
        return getRequiredThemeAttr(view.getContext(), attributeResId, view.getClass().getCanonicalName());
    }

    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static TextView findToolbarTitle(Toolbar toolbar, CharSequence charSequence) {
        // Only direct children are checked, and the first TextView whose text matches is returned.
        // TextUtils.equals treats two nulls as equal, so a null title matches a TextView with null
        // text.
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View childAt = toolbar.getChildAt(index);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (TextUtils.equals(textView.getText(), charSequence)) {
                    return textView;
                }
            }
        }
        return null;
    }

    public static Drawable getDrawableFromArray(Context context, TypedArray typedArray, int index) {
        int resourceId;
        Drawable drawable;
        // Same fallback as the color-list readers: load by id through AppCompatResources,
        // otherwise let the array decode the value itself.
        if (!typedArray.hasValue(index) || (resourceId = typedArray.getResourceId(index, 0)) == 0 || (drawable = AppCompatResources.getDrawable(context, resourceId)) == null) {
            return typedArray.getDrawable(index);
        }
        return drawable;
    }

    public static ColorStateList getColorStateListOrDefault(Context context, TypedArray typedArray, int index) {
        int resourceId;
        ColorStateList colorStateList;
        // Identical to getTintColorStateList apart from taking a plain TypedArray.
        return (!typedArray.hasValue(index) || (resourceId = typedArray.getResourceId(index, 0)) == 0 || (colorStateList = AppCompatResources.getColorStateList(context, resourceId)) == null) ? typedArray.getColorStateList(index) : colorStateList;
    }

    /**
     * Only 1 selects CutCornerTreatment. Both 0 and any unknown value give RoundedCornerTreatment.
     */
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        return cornerFamily != CornerFamily.ROUNDED ? cornerFamily != CornerFamily.CUT ? new RoundedCornerTreatment() : new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    public static void updateParentElevation(View view, MaterialShapeDrawable shapeDrawable) {
        boolean overlayEnabled = shapeDrawable.isElevationOverlayEnabled();
        if (overlayEnabled) {
            float parentElevation = 0.0f;
            // Adds up the elevation of every View ancestor and stops at the first parent that is
            // not a View, such as the view root.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                parentElevation += ViewCompat.getElevation((View) parent);
            }
            // Writing only on change avoids a refresh when the elevation is unchanged.
            if (shapeDrawable.getParentAbsoluteElevation() != parentElevation) {
                shapeDrawable.setParentAbsoluteElevation(parentElevation);
            }
        }
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Example: (0,0) to (3,4) gives 5. Math.hypot avoids overflow in the intermediate squares.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static void showFullscreenDialog(Context context, BoolCallback dialogCallback) {
        try {
            AppOpenDialog dialog = new AppOpenDialog(context, R.style.Theme_AppOpen_Dialog);
            // Neither an outside touch nor back cancels the dialog, so it can only close through
            // its own code or the callback holder.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setCancelable(false);
            // The holder is attached before show(), so it is in place before the dialog can react.
            dialog.listener = new CallbackHolder(dialog, dialogCallback);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static int getRequiredThemeAttr(Context context, int attributeResId, String errorMessageComponent) {
        TypedValue resolveThemeAttr = resolveThemeAttr(context, attributeResId);
        if (resolveThemeAttr != null) {
            return resolveThemeAttr.data;
        }
        // The message names the calling component and the attribute's resource name, so a missing
        // theme attribute can be traced.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", errorMessageComponent, context.getResources().getResourceName(attributeResId)));
    }

    public static int compositeColorAlpha(int backgroundColor, int overlayColor, float overlayAlpha) {
        // Scales the overlay's own alpha by overlayAlpha, then draws it over the background.
        // Example: overlay alpha 200 with overlayAlpha 0.5 gives round(100) = 100 before
        // compositing.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)), backgroundColor);
    }

    /**
     * This is a no-op unless the background is a MaterialShapeDrawable, and the elevation is set only when the value changes.
     */
    public static void setBackgroundElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) background;
            if (shapeDrawable.getElevation() != elevation) {
                shapeDrawable.setElevation(elevation);
            }
        }
    }

    public static boolean isNetworkConnected(Context context){
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts as connected; whether it can actually carry traffic is not
        // checked.
        return cm.getActiveNetworkInfo() != null;
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static TypedValue resolveThemeAttr(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references down to the final value. A new TypedValue is made per
        // call, so results are never shared.
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    // Maps a tint mode attribute value to its PorterDuff mode.
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        // Recognizes six values, each shown with its mode below. For example, 14 gives MULTIPLY,
        // and any other value, including 0, returns defaultMode.
        if (value != 3) {
            if (value != 5) {
                if (value != 9) {
                    if (value != 14) {
                        if (value != 15) {
                            return value != 16 ? defaultMode : PorterDuff.Mode.ADD;
                        }
                        return PorterDuff.Mode.SCREEN;
                    }
                    return PorterDuff.Mode.MULTIPLY;
                }
                return PorterDuff.Mode.SRC_ATOP;
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }
}

package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders a TopOn native ad into a text view and keeps the views that take the ad's clicks.
 */
public class NativeAdContainer implements ATNativeAdRenderer<CustomNativeAd> {
    public final Context context;
    /**
     * Every rendered view is appended and never removed, so the list grows by one on each
     * renderAdView call.
     */
    public final List<View> clickViews = new ArrayList<>();

    public NativeAdContainer(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        // networkFirmId is ignored: every network gets the same plain TextView, which renderAdView
        // relies on when it casts the view back.
        return new TextView(context);
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        ((TextView) view).setText(ad.getTitle());
        clickViews.add(view);
    }
}

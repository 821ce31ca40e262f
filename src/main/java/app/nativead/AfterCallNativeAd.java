/*
 * Loads a native ad through AdLoader and fills an ad view from a loaded ad. NativeAdLoader
 * receives the loaded ad along with the shimmer and frame. AdViewListener, with code 3, gets the
 * load events along with the container and banner. cachedAd is a static slot for an ad, shared
 * across calls.
 */
package app.nativead;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdViewListener;
import app.ads.NativeAdLoader;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.measurement.AppHelpers;

/** Native ad of the after-call screen. */
public final class AfterCallNativeAd {
    /**
     * Static, so it outlives any one activity until it is set again.
     */
    public static NativeAd cachedAd;

    public static void loadNativeAd(Activity activity, ViewGroup adFrame, RelativeLayout container, LinearLayout banner, FrameLayout shimmer) {
        new AdLoader.Builder(activity, AppHelpers.AD_UNIT)
                .forNativeAd(new NativeAdLoader(activity, shimmer, adFrame))
                .withAdListener(new AdViewListener(container, adFrame, shimmer, activity, banner, 3))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static void populateNativeAdView(NativeAd ad, NativeAdView view, Activity activity) {
        // Only the headline is filled, and only when the headline view is a TextView.
        if (view.getHeadlineView() instanceof TextView) ((TextView) view.getHeadlineView()).setText(ad.getHeadline());
        // The ad is bound to the view last, after its text is set.
        view.setNativeAd(ad);
    }
}

/*
 * Ad listener that, per kind, empties one shared static native ad slot and then reloads into the
 * same views after a click, or hides the views after a failed load. Kinds 0 and 1 both empty
 * AppHelpers.languageNativeAd and differ only in the loader run on click (big or medium). Kind 2
 * empties AppHelpers.homeNativeAd, and any other kind empties AfterCallNativeAd.cachedAd. The
 * listener keeps no ad of its own; it touches only those static fields and the views it was built
 * with.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.nativead.AfterCallNativeAd;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.measurement.AppHelpers;

/**
 * Ad listener whose kind picks which stored ad is cleared and which loader is called again. Kinds
 * 0 and 1 share field e, kind 2 uses f, and any other kind uses AfterCallNativeAd.
 */
public final class AdViewListener extends AdListener {
    public final int kind;

    public final RelativeLayout lnative;
    public final ViewGroup nativeRel;
    public final FrameLayout nativeFrame;
    public final Activity activity;
    public final LinearLayout bannerView;

    /**
     * The constructor takes the RelativeLayout before the ViewGroup, but every loader call below
     * passes nativeRel before lnative. Keep that order when adding a kind.
     */
    public AdViewListener(RelativeLayout relativeLayout, ViewGroup viewGroup, FrameLayout nativeFrame, Activity activity, LinearLayout bannerView, int kind) {
        this.kind = kind;
        this.lnative = relativeLayout;
        this.nativeRel = viewGroup;
        this.nativeFrame = nativeFrame;
        this.activity = activity;
        this.bannerView = bannerView;
    }


    /**
     * The slot is nulled before the loader runs, so the clicked ad is no longer held when a fresh
     * request is made into the same five views.
     */
    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 0:
                AppHelpers.languageNativeAd = null;
                AppHelpers.loadBigLanguageNative(this.activity, this.nativeRel, this.lnative, this.bannerView, this.nativeFrame);
                return;
            case 1:
                AppHelpers.languageNativeAd = null;
                AppHelpers.loadMediumLanguageNative(this.activity, this.nativeRel, this.lnative, this.bannerView, this.nativeFrame);
                return;
            case 2:
                AppHelpers.homeNativeAd = null;
                AppHelpers.loadHomeNative(this.activity, this.nativeRel, this.lnative, this.bannerView, this.nativeFrame);
                return;
            default:
                Log.e("KESTREL", "Clickkk to Loadd: ------------");
                AfterCallNativeAd.cachedAd = null;
                AfterCallNativeAd.loadNativeAd(this.activity, this.nativeRel, this.lnative, this.bannerView, this.nativeFrame);
                return;
        }
    }

    /**
     * A failure never retries. It empties the slot and hides lnative, nativeRel and nativeFrame,
     * and leaves bannerView's visibility unchanged. Only kind 0 and the default kind put the error
     * message in their logs.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                AppHelpers.languageNativeAd = null;
                Log.d("GGGGGG", "onAdFailedToLoad: " + loadAdError.getMessage());
                this.lnative.setVisibility(View.GONE);
                this.nativeRel.setVisibility(View.GONE);
                this.nativeFrame.setVisibility(View.GONE);
                return;
            case 1:
                AppHelpers.languageNativeAd = null;
                Log.d("GGGGGG", "onAdFailedToLoad: ");
                this.lnative.setVisibility(View.GONE);
                this.nativeRel.setVisibility(View.GONE);
                this.nativeFrame.setVisibility(View.GONE);
                return;
            case 2:
                AppHelpers.homeNativeAd = null;
                Log.d("GGGGGG", "onAdFailedToLoad: ");
                this.lnative.setVisibility(View.GONE);
                this.nativeRel.setVisibility(View.GONE);
                this.nativeFrame.setVisibility(View.GONE);
                return;
            default:
                Log.e("KESTREL", "Failed to Loadd: ------------" + loadAdError.getMessage());
                AfterCallNativeAd.cachedAd = null;
                Log.d("GGGGGG", "onAdFailedToLoad: ");
                this.lnative.setVisibility(View.GONE);
                this.nativeRel.setVisibility(View.GONE);
                this.nativeFrame.setVisibility(View.GONE);
                return;
        }
    }
}

/*
 * Ad listener with two modes chosen by kind. Kinds 0 and 1 are built with the four-argument
 * constructor. They log a kind-specific analytics event on load or failure, toggle two containers,
 * and ignore open, close, click and impression events. Other kinds are built from a w0_2 client.
 * On load or failure they refresh the client's target with info from its service, then forward the
 * event to delegate while holding lock. The fields are reused per mode: lock holds the Activity or
 * a private monitor, delegate holds a FrameLayout or an AdListener, and adState holds a ViewGroup
 * or the client.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.measurement.AppHelpers;

import i3.I_2;
import i3.p0_2;
import i3.w0_2;

public final class BannerAdListener extends AdListener {
    public final int kind;
    public final Object lock;
    public Object delegate;

    public final Object adState;

    /**
     * Stores the Activity in lock, the FrameLayout in delegate and the ViewGroup in adState. The
     * kind 0 and 1 callbacks cast them back to exactly these types, so the argument roles must not
     * be swapped.
     */
    public BannerAdListener(int kind, Activity activity, ViewGroup viewGroup, FrameLayout frameLayout) {
        this.kind = kind;
        this.lock = activity;
        this.delegate = frameLayout;
        this.adState = viewGroup;
    }

    /**
     * Always kind 2, with a fresh Object as monitor. delegate is left null here, so forwarding
     * does nothing until delegate is assigned an AdListener.
     */
    public BannerAdListener(w0_2 client) {
        this.kind = 2;
        this.adState = client;
        this.lock = new Object();
    }

    @Override
    public final void onAdClosed() {
        // Kinds 0 and 1 ignore close. Every other kind reads delegate and calls it while holding
        // lock, and a null delegate is skipped.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
            default:
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.delegate;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.delegate;
                    if (listener != null) {
                        listener.onAdOpened();
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                synchronized (this.lock) {
                    AdListener withLayoutDirection = (AdListener) this.delegate;
                    if (withLayoutDirection != null) {
                        withLayoutDirection.onAdClicked();
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Kinds 0 and 1 log the error and an analytics event, then hide both the FrameLayout in
        // delegate and the ViewGroup in adState.
        switch (this.kind) {
            case 0:
                Log.e("AAt", "onAdLoaded: ------------>fail" + loadAdError.getMessage());
                AppHelpers.logEvent((Activity) this.lock, "Vela_Fail_RectBanner_Setting", "Vela_Fail_RectBanner_Setting", "Vela_Fail_RectBanner_Setting");
                ((FrameLayout) this.delegate).setVisibility(View.GONE);
                ((ViewGroup) this.adState).setVisibility(View.GONE);
                return;
            case 1:
                Log.e("AAt", "onAdLoaded: ------------>fail" + loadAdError.getMessage());
                AppHelpers.logEvent((Activity) this.lock, "Vela_Fail_RectBanner_Aftercall", "Vela_Fail_RectBanner_Aftercall", "Vela_Fail_RectBanner_Aftercall");
                ((FrameLayout) this.delegate).setVisibility(View.GONE);
                ((ViewGroup) this.adState).setVisibility(View.GONE);
                return;
            default:
                // The client's e field is cast to X1.d and its k field to I_2. Info is fetched
                // only when a service is set, and a RemoteException is logged and leaves info
                // null. target.L runs in every case, even with null, before the delegate is told.
                w0_2 client = (w0_2) this.adState;
                X1.d target = (X1.d) client.e;
                I_2 service = (I_2) client.k;
                p0_2 info = null;
                if (service != null) {
                    try {
                        info = service.m();
                    } catch (RemoteException e) {
                        m3.g.i("#007 Could not call remote method.", e);
                    }
                }
                target.L(info);
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.delegate;
                    if (listener != null) {
                        listener.onAdFailedToLoad(loadAdError);
                    }
                }
                return;
        }
    }

    /**
     * Unlike the other callbacks, impressions are forwarded only for kind 2; every other kind
     * drops them.
     */
    @Override
    public void onAdImpression() {
        switch (this.kind) {
            case 2:
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.delegate;
                    if (listener != null) {
                        listener.onAdImpression();
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        // On success, kinds 0 and 1 hide only the FrameLayout in delegate. The ViewGroup in
        // adState keeps its visibility, whereas the failure path hides both.
        switch (this.kind) {
            case 0:
                Log.e("AAt", "onAdLoaded: ------------>load");
                AppHelpers.logEvent((Activity) this.lock, "Vela_Load_RectBanner_Setting", "Vela_Load_RectBanner_Setting", "Vela_Load_RectBanner_Setting");
                ((FrameLayout) this.delegate).setVisibility(View.GONE);
                return;
            case 1:
                Log.e("AAt", "onAdLoaded: ------------>load");
                AppHelpers.logEvent((Activity) this.lock, "Vela_Load_RectBanner_Aftercall", "Vela_Load_RectBanner_Aftercall", "Vela_Load_RectBanner_Aftercall");
                ((FrameLayout) this.delegate).setVisibility(View.GONE);
                return;
            default:
                // Same refresh as on failure: target.L receives the service's info, or null when
                // there is no service or the remote call fails. Only after that is onAdLoaded
                // forwarded.
                w0_2 client = (w0_2) this.adState;
                X1.d target = (X1.d) client.e;
                I_2 service = (I_2) client.k;
                p0_2 info = null;
                if (service != null) {
                    try {
                        info = service.m();
                    } catch (RemoteException e) {
                        m3.g.i("#007 Could not call remote method.", e);
                    }
                }
                target.L(info);
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.delegate;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                return;
        }
    }
}

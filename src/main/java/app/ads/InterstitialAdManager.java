package app.ads;

import F3.A;

import X6.r_2;

import a4.w0_2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.B7;
import com.google.android.gms.internal.ads.V5_2;
import com.google.android.gms.internal.ads.Y7;

import i3.q_2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * loadedAd serves two roles: the loaded ad, or a weak observer set when this class is used as a
 * lifecycle.
 */
public final class InterstitialAdManager implements u2.e_2 {
    // Holds the loaded ad, or the observer set when used as a lifecycle
    public Object loadedAd;

    public boolean isLoading;

    public boolean isDestroyed;

    public InterstitialAdManager() {
        // The keys are weak, so registered observers are not kept alive. b and e need this
        // constructor. loadAd needs loadedAd to be null or an ad, as the int constructor leaves
        // it.
        loadedAd = Collections.newSetFromMap(new WeakHashMap<>());
    }

    @Override
    public void b(u2.f_2 observer) {
        ((Set) loadedAd).remove(observer);
    }

    @Override
    public void e(u2.f_2 observer) {
        ((Set) loadedAd).add(observer);

        // A newly added observer is told the current state at once, with destroyed checked before
        // loading.
        if (isDestroyed) {
            observer.onDestroy();
        } else if (isLoading) {
            observer.j();
        } else {
            observer.b();
        }
    }

    public void loadAd(Context activity) {
        Log.d("NEMYYYY44", "onAdLoaded.===================");
        // Skips when a load is in flight or an ad is already held. isLoading is set first so
        // repeat calls start nothing.
        if (!isLoading) {
            if ((V5_2) loadedAd == null) {
                isLoading = true;

                e3.b_2 request = new e3.b_2(new e3.a_2(4));

                AdLoadListener adLoadListener = new AdLoadListener(this);

                // The context must be non-null and this must run on the main thread.
                A.j(activity, "Context cannot be null.");
                A.d("#008 Must be called on the main UI thread.");
                B7.a(activity);
                // When both flags are on, the load runs on a background executor and the direct
                // load below is skipped.
                if (((Boolean) Y7.b.r()).booleanValue()) {
                    if (((Boolean) q_2.d.c.a(B7.ka)).booleanValue()) {
                        m3.b_2.a.execute(new w0_2(activity, request, adLoadListener));
                        return;
                    }
                }
                new r_2(activity, "ca-app-pub-0000000000000000/0000000000", request.a, adLoadListener).c();
            }
        }
    }

    public InterstitialAdManager(int i) {}
}

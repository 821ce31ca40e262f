package app.ads;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * loadedAd serves two roles: the loaded ad, or a weak observer set when this class is used as a
 * lifecycle.
 */
public final class InterstitialAdManager implements Lifecycle {
    // Holds the loaded ad, or the observer set when used as a lifecycle
    public Object loadedAd;

    public boolean isLoading;

    public boolean isShowingAd;

    public InterstitialAdManager() {
        // The keys are weak, so registered observers are not kept alive. The listener methods need this
        // constructor. loadAd needs loadedAd to be null or an ad, as the int constructor leaves
        // it.
        loadedAd = Collections.newSetFromMap(new WeakHashMap<>());
    }

    @Override
    public void removeListener(LifecycleListener observer) {
        ((Set) loadedAd).remove(observer);
    }

    @Override
    public void addListener(LifecycleListener observer) {
        ((Set) loadedAd).add(observer);

        // A newly added observer is told the current state at once, with destroyed checked before
        // loading.
        if (isShowingAd) {
            observer.onDestroy();
        } else if (isLoading) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    public void loadAd(Context activity) {
        Log.d("NEMYYYY44", "onAdLoaded.===================");
        // Skips when a load is in flight or an ad is already held. isLoading is set first so
        // repeat calls start nothing.
        if (!isLoading) {
            if ((AppOpenAd) loadedAd == null) {
                isLoading = true;

                AdRequest request = new AdRequest.Builder().build();

                AdLoadListener adLoadListener = new AdLoadListener(this);

                AppOpenAd.load(activity, "ca-app-pub-0000000000000000/0000000000", request, adLoadListener);
            }
        }
    }

    public InterstitialAdManager(int i) {}
}

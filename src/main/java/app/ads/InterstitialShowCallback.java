/*
 * Handles the full-screen events of an ad in one of two roles, chosen by kind. With kind 0 it
 * serves InterstitialAdManager: whether the ad is dismissed or fails to show, it clears the
 * manager's loadedAd and isShowingAd and starts the next load from the stored activity. With any
 * other kind it belongs to a screen. Dismissal moves to the target class on the UI thread, a
 * failed show dismisses the dialog and opens the target at once, and a shown ad clears the static
 * AppHelpers.interstitialAd.
 */
package app.ads;

import app.ads2.NavigateRunnable;
import app.ads2.NavigateAfterAdTask;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;
import listeners.AdShowListener;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Clock_Activity;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.measurement.AppHelpers;


public final class InterstitialShowCallback extends FullScreenContentCallback {
    // 0: reloads through the ad manager, 1: digital clock screen, otherwise: main screen
    public final int kind;
    /**
     * For kind 0 this holds an AdShowListener, with context an Activity and owner the manager. Otherwise it
     * holds the activity, with context the target class and owner a Dialog.
     */
    public final Object target;
    public final Object context;
    public final Object owner;

    public InterstitialShowCallback(InterstitialAdManager interstitialAdManager, AdShowListener target, Activity activity) {
        super();
        this.kind = 0;
        this.owner = interstitialAdManager;
        this.target = target;
        this.context = activity;
    }

    /**
     * The kind passed here must not be 0, because case 0 would cast the activity to AdShowListener
     * and the Dialog to InterstitialAdManager.
     */
    public InterstitialShowCallback(final AppCompatActivity target, final Class context, final Dialog owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Kind 1 treats target as a Digital_Clock_Activity, and every other non-zero kind goes to
        // default and treats it as a MainActivity.
        switch (this.kind) {
            default: {
                Log.d("TAG", "The ad was dismissed.");
                ((MainActivity)this.target).runOnUiThread(new NavigateRunnable((MainActivity)this.target, (Class)this.context, 0));
                return;
            }
            case 1: {
                Log.d("TAG", "The ad was dismissed.");
                ((Digital_Clock_Activity)this.target).runOnUiThread(new NavigateAfterAdTask((Digital_Clock_Activity)this.target, (Class)this.context, 0));
                return;
            }
            case 0: {
                final InterstitialAdManager owner = (InterstitialAdManager)this.owner;
                // loadedAd must be null before loadAd runs, because loadAd starts a new load only
                // when no ad is held and none is loading.
                owner.loadedAd = null;
                owner.isShowingAd = false;
                Log.d("NEMYYYY44", "onAdDismissedFullScreenContent.");
                ((AdShowListener)this.target).getClass();
                // The reload is reached only for a non-null listener, because the getClass() call
                // before it throws NullPointerException on null.
                owner.loadAd((Activity)this.context);
                return;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            default: {
                // The static AppHelpers.interstitialAd is released once the ad is on screen.
                AppHelpers.interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 1: {
                AppHelpers.interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 0: {
                Log.d("NEMYYYY44", "onAdShowedFullScreenContent.");
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        switch (this.kind) {
            default: {
                // On a failed show the dialog is closed and the target opens directly, without the
                // UI-thread runnable that dismissal uses.
                Log.d("TAG", "The ad failed to show.");
                ((Dialog)this.owner).dismiss();
                AppHelpers.openAndFinish((MainActivity)this.target, (Class)this.context);
                return;
            }
            case 1: {
                Log.d("TAG", "The ad failed to show.");
                ((Dialog)this.owner).dismiss();
                AppHelpers.openAndFinish((Digital_Clock_Activity)this.target, (Class)this.context);
                return;
            }
            case 0: {
                final InterstitialAdManager owner = (InterstitialAdManager)this.owner;
                owner.loadedAd = null;
                owner.isShowingAd = false;
                Log.d("NEMYYYY44", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                ((AdShowListener)this.target).getClass();
                owner.loadAd((Activity)this.context);
                return;
            }
        }
    }
}

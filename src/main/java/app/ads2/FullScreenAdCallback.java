/*
 * Routes the three full-screen ad events (dismissed, failed to show, shown) to per-screen actions
 * chosen by kind, which also fixes the runtime type target must have. Kinds 0 to 4 serve app
 * screens: on dismissal each posts follow-up work to its activity's UI thread, on failure kinds 0
 * to 3 proceed or save at once while kind 4 only drops its ad reference, and on showing each
 * clears a static ad reference. Kind 5 comes from the adapter constructor and forwards dismissal
 * and showing to a Ks listener while ignoring failures.
 */
package app.ads2;

import android.app.Dialog;
import android.os.RemoteException;
import android.util.Log;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AnalogClockActivity;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Splash_Screen_Activity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Ks;
import com.google.android.gms.internal.ads.Ma;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.AppHelpers;
import app.alarmclock.timers.TaskRunnable;
import tasks.DelayedAction;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object target;

    /**
     * This constructor always sets kind 5, which every switch sends to its default branch; those
     * branches cast target to Ks, so listener must be a Ks at runtime.
     */
    public FullScreenAdCallback(AbstractAdViewAdapter adapter, o3.j_2 listener) {
        this.kind = 5;
        this.target = listener;
    }

    public FullScreenAdCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                Log.d("TAG", "The ad was dismissed.");
                // The kind 0 target is an InterstitialLoadCallback: its host must be an
                // AnalogClockActivity, and its own target is handed to the TaskRunnable run on
                // that activity's UI thread.
                InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) target;
                ((AnalogClockActivity) loadCallback.host).runOnUiThread(new TaskRunnable(this, 8, loadCallback.target));
                return;
            case 1:
                Digital_Preview_Activity digital_Preview_Activity = (Digital_Preview_Activity) target;
                digital_Preview_Activity.runOnUiThread(new DelayedAction(digital_Preview_Activity, 9));
                return;
            // A ClockTicker of kind 2 reads this callback's target and calls
            // MainActivity3.savePreferences on the UI thread, the same call the failure branch
            // makes directly.
            case 2:
                ((MainActivity3) target).runOnUiThread(new ClockTicker(this, 2));
                return;
            case 3:
                Night_Preview_Activity night_Preview_Activity = (Night_Preview_Activity) target;
                night_Preview_Activity.runOnUiThread(new DelayedAction(night_Preview_Activity, 10));
                return;
            case 4:
                Log.d("ORANGEEE", "The ad was dismissed.");
                Log.d("MANNN96", "++++++++++++:==================== ");
                Splash_Screen_Activity splash_Screen_Activity = (Splash_Screen_Activity) target;
                // Only the next splash step is scheduled; clearing splashInterstitialAd is left to
                // the shown and failure branches.
                splash_Screen_Activity.runOnUiThread(new SplashStepRunnable(splash_Screen_Activity, 1));
                return;
            default:
                Ks listener = (Ks) target;
                // Has no effect on the result but throws NullPointerException before the thread
                // check when target is null.
                listener.getClass();
                // The event must arrive on the main thread before the listener is reached.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                m3.g.b("Adapter called onAdClosed.");
                // A RemoteException from e() is logged through m3.g.i and swallowed, so the event
                // callback returns normally.
                try {
                    ((Ma) listener.b).e();
                    return;
                } catch (RemoteException e) {
                    m3.g.i("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    /**
     * Unlike onAdDismissedFullScreenContent(), these branches run directly on the calling thread.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.kind) {
            case 0:
                Log.d("TAG", "The ad failed to show.");
                // Failure skips the ad: the callback's dialog must be a Dialog and is closed
                // first, then the host and the target class go to AppHelpers.openAndFinish.
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) this.target;
                ((Dialog) interstitialLoadCallback.dialog).dismiss();
                AppHelpers.openAndFinish((AnalogClockActivity) interstitialLoadCallback.host, (Class) interstitialLoadCallback.target);
                return;
            case 1:
                ((Digital_Preview_Activity) this.target).saveSettings();
                return;
            case 2:
                ((MainActivity3) this.target).savePreferences();
                return;
            case 3:
                ((Night_Preview_Activity) this.target).savePreferences();
                return;
            case 4:
                Log.d("MANNN96", "onAdFailedToShowFullScreenContent: failllllllll");
                // Unlike dismissal, no SplashStepRunnable is started here; only the static
                // reference is dropped.
                Splash_Screen_Activity.splashInterstitialAd = null;
                return;
            // Kind 5 from the adapter constructor and any unknown kind ignore the failure.
            case 5:
            default:
                return;
        }
    }

    /**
     * Kinds 1 to 3 all clear the same static Splash_Screen_Activity.interstitialAd. Kind 4 clears
     * appOpenAd instead, and kind 0 clears AppHelpers.interstitialAd.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                AppHelpers.interstitialAd = null;
                Log.d("VASNU", "The ad was shown.");
                return;
            case 1: {
                Splash_Screen_Activity.interstitialAd = null;
                return;
            }
            case 2: {
                Splash_Screen_Activity.interstitialAd = null;
                return;
            }
            case 3: {
                Splash_Screen_Activity.interstitialAd = null;
                return;
            }
            case 4: {
                Log.d("MANNN96", "onAdShowedFullScreenContent: failllllllll");
                // Clears the same splashInterstitialAd field as the failure branch, not
                // Splash_Screen_Activity.interstitialAd.
                Splash_Screen_Activity.splashInterstitialAd = null;
                return;
            }
            // Same forwarding as in onAdDismissedFullScreenContent(), but to a1.
            default:
                Ks listener = (Ks) this.target;
                listener.getClass();
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                m3.g.b("Adapter called onAdOpened.");
                try {
                    ((Ma) listener.b).a1();
                    return;
                } catch (RemoteException e) {
                    m3.g.i("#007 Could not call remote method.", e);
                    return;
                }
        }
    }
}

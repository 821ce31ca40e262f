/*
 * Receives the result of an interstitial ad load and routes it by kind, which is fixed by
 * whichever of four constructors built the callback. For kinds 0 to 2, a successful load does
 * several things in turn. It stores the ad in AppHelpers.interstitialAd, sets
 * ContextHelpers.interstitialActive and dismisses the waiting dialog. It then shows the ad if the
 * host activity is started and attaches a full-screen content callback. A failed load clears the
 * stored ad, dismisses the dialog and passes the host and Home_Screen_Activity to
 * AppHelpers.openAndFinish. Kind 3 holds a Dm host and two strings and hands both outcomes to that
 * host.
 */
package app.ads2

import android.app.Dialog
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.ads.InterstitialShowCallback
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AnalogClockActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Clock_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Home_Screen_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity
import com.google.android.gms.internal.ads.Dm
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.ContextHelpers
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.io.Serializable

/**
 * The three untyped fields hold different runtime types by kind. For kinds 0 to 2, dialog is a
 * Dialog, host an activity and target a Class; for kind 3, dialog and target are Strings and host
 * is a Dm. Every read casts them back to the type its branch expects.
 */
class InterstitialLoadCallback : InterstitialAdLoadCallback {
    @JvmField val dialog: Any?
    @JvmField val host: Any?
    @JvmField val target: Serializable?

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The constructors only ever set kind to 0, 1, 2 or 3, so the else branch is reached only
        // by the three-argument constructor.
        when (kind) {
            0 -> {
                Log.d("VASNU", "onAdLoaded: ")
                // The ad is stored before show and before the callback is attached, so the
                // null-safe calls below act on this same ad.
                AppHelpers.interstitialAd = interstitialAd
                ContextHelpers.interstitialActive = true
                (dialog as Dialog).dismiss()
                val activity = host as AnalogClockActivity
                // The ad is shown only when the activity is at least STARTED. Otherwise it stays
                // stored in AppHelpers.interstitialAd with ContextHelpers.interstitialActive set, and this callback does not show it.
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    AppHelpers.interstitialAd?.show(activity)
                }
                // Kind 0 registers FullScreenAdCallback with this callback. Kinds 1 and 2 instead pass the
                // activity, target and dialog to InterstitialShowCallback.
                AppHelpers.interstitialAd?.setFullScreenContentCallback(FullScreenAdCallback(this, 0))
            }

            1 -> {
                // Kind 1 follows the same sequence as kind 0, but the host is a
                // Digital_Clock_Activity. The dialog is kept in a local so it can also be handed
                // to InterstitialShowCallback.
                AppHelpers.interstitialAd = interstitialAd
                ContextHelpers.interstitialActive = true
                val dialog = this.dialog as Dialog
                dialog.dismiss()
                val activity = host as Digital_Clock_Activity
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    AppHelpers.interstitialAd?.show(activity)
                }
                // The callback is attached only after show() has been called, and its trailing
                // argument repeats this branch's number, 1.
                AppHelpers.interstitialAd?.setFullScreenContentCallback(
                    InterstitialShowCallback(
                        activity,
                        target as Class<*>,
                        dialog,
                        1
                    )
                )
            }

            2 -> {
                // Kind 2 is identical to kind 1, except that the host is cast to MainActivity and
                // 2 is passed on.
                AppHelpers.interstitialAd = interstitialAd
                ContextHelpers.interstitialActive = true
                val dialog = this.dialog as Dialog
                dialog.dismiss()
                val activity = host as MainActivity
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    AppHelpers.interstitialAd?.show(activity)
                }
                AppHelpers.interstitialAd?.setFullScreenContentCallback(
                    InterstitialShowCallback(
                        activity,
                        target as Class<*>,
                        dialog,
                        2
                    )
                )
            }

            else -> {
                (host as Dm).O3(interstitialAd, dialog as String, target as String)
            }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Every activity kind clears AppHelpers.interstitialAd and dismisses the dialog, then calls AppHelpers.openAndFinish with the
        // same host and target used on success.
        when (kind) {
            0 -> {
                AppHelpers.interstitialAd = null
                // Only kind 0 logs the error message; kinds 1 and 2 drop it.
                Log.d("TAG", "Ad failed to load: ${loadAdError.message}")
                (dialog as Dialog).dismiss()
                // For kinds 0 to 2, every constructor sets target to Home_Screen_Activity, so a
                // failed load still passes that class to openAndFinish.
                AppHelpers.openAndFinish(host as AnalogClockActivity, target as Class<*>)
            }

            1 -> {
                AppHelpers.interstitialAd = null
                (dialog as Dialog).dismiss()
                AppHelpers.openAndFinish(host as Digital_Clock_Activity, target as Class<*>)
            }

            2 -> {
                AppHelpers.interstitialAd = null
                (dialog as Dialog).dismiss()
                AppHelpers.openAndFinish(host as MainActivity, target as Class<*>)
            }

            else -> {
                // The value returned by Dm.R3 for the error goes, together with the target string,
                // to the host's S3. This branch neither dismisses a dialog nor touches
                // AppHelpers.interstitialAd.
                val s1 = Dm.R3(loadAdError)
                (host as Dm).S3(s1, target as String)
            }
        }
    }

    // AnalogClockActivity variant
    constructor(
        analogActivity: AnalogClockActivity,
        progressDialog: Dialog
    ) : super() {
        this.kind = 0
        this.host = analogActivity
        this.dialog = progressDialog
        this.target = Home_Screen_Activity::class.java
    }

    // Digital_Clock_Activity variant
    constructor(
        progressDialog: Dialog,
        clockActivity: Digital_Clock_Activity
    ) : super() {
        this.kind = 1
        this.dialog = progressDialog
        this.host = clockActivity
        this.target = Home_Screen_Activity::class.java
    }

    // MainActivity variant
    constructor(
        progressDialog: Dialog,
        mainActivity: MainActivity
    ) : super() {
        this.kind = 2
        this.dialog = progressDialog
        this.host = mainActivity
        this.target = Home_Screen_Activity::class.java
    }

    // Dm variant
    constructor(
        cm: Dm,
        dmCode: String,
        placement: String
    ) : super() {
        // Kind 3 keeps Strings in dialog and target; String and Class both implement Serializable,
        // so target can hold either.
        this.kind = 3
        this.dialog = dmCode
        this.target = placement
        this.host = cm
    }

    /**
     * Set once by each constructor and read by both callbacks to pick a branch.
     */
    val kind: Int
}

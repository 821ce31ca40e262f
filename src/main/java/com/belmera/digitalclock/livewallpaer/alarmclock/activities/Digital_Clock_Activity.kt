/*
 * Shows the digital clock styles in a two-column grid and controls how the back key leaves the
 * screen. onCreate applies the saved language before inflating the layout, then hands the shared
 * CLOCK_STYLES list to DigitalClockAdapter. onBackPressed takes one of three paths. It finishes
 * plainly, or it goes straight home, or it shows a full-screen loading dialog while an
 * interstitial is shown or loaded. AppHelpers flags, connectivity and the ads status setting
 * choose the path.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AppOpenFullScreenCallback
import app.ads2.InterstitialLoadCallback
import app.alarm.list.DigitalClockAdapter
import app.alarmclock.timers.TaskRunnable
import app.alarm.styles.ClockStyle
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.measurement.AppHelpers

/** The digital clock styles; a style opens Digital_Preview_Activity with its PAGE_INDEX. */
class Digital_Clock_Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so whatever it changes is already in place when the layout
        // inflates.
        AppHelpers.applyLanguage(this, AppHelpers.savedLanguage(this))
        setContentView(R.layout.activity_digital_clock)
        val list = findViewById<RecyclerView>(R.id.digitalClockList)
        // Two columns, so the ten styles fill five rows.
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = DigitalClockAdapter(this, CLOCK_STYLES)
    }

    /** As on AnalogClockActivity: with ads on, back goes to the home screen through an interstitial. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With back-interstitials turned off, back only finishes this screen and returns to the
        // activity below it.
        if (!AppHelpers.interstitialOnBack) {
            finish()
            return
        }
        val ad = AppHelpers.interstitialAd
        // If no ad is in hand and none can be loaded (offline, or the ads status is not "on"), go
        // home without any dialog.
        if (ad == null && !(AppHelpers.isOnline(this) && AppHelpers.adsStatus(this) == "on")) {
            AppHelpers.openAndFinish(this, Home_Screen_Activity::class.java)
            return
        }
        // From here an ad is either ready or about to be loaded. The dialog is not cancellable, so
        // it stays up until code dismisses it.
        val dialog = Dialog(this, R.style.NoBackgroundDialogTheme)
        dialog.setContentView(R.layout.dialog_ad_loading)
        dialog.setCancelable(false)
        dialog.show()
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // For a ready ad, TaskRunnable runs on the main thread 500 ms from now, and the ad gets
        // its full-screen callback before that delay ends.
        if (ad != null) {
            Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(this, 9, dialog), 500L)
            ad.setFullScreenContentCallback(AppOpenFullScreenCallback(this))
        } else {
            // With no ad yet, one is requested now, and the loading dialog and this activity go to
            // the load callback.
            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", AdRequest.Builder().build(), InterstitialLoadCallback(dialog, this))
        }
    }

    companion object {
        @JvmField
        val CLOCK_STYLES = listOf(
            R.drawable.digital_style_0, R.drawable.digital_style_1, R.drawable.digital_style_2,
            R.drawable.digital_style_3, R.drawable.digital_style_4, R.drawable.digital_style_5,
            R.drawable.digital_style_6, R.drawable.digital_style_7, R.drawable.digital_style_8,
            R.drawable.digital_style_9
        ).map { ClockStyle(it) }
    }
}

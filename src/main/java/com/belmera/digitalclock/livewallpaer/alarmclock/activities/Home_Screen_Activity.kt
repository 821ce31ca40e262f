/*
 * Home menu. onCreate applies the saved language, inflates the layout and gives each of the five
 * entry views a NavigationClickListener with its position. Each back press builds a fresh
 * rate-and-exit dialog and shows it. The dialog has five star images, three rating buttons, a
 * cancel listener and an exit button. Every star listener receives all five star views, the rating
 * and summary layouts, and its own position.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import alarmui.SwitchCancelListener
import app.ads2.NavigationClickListener
import app.ads2.RatingDialogClickListener2
import app.ads2.StarToggleClickListener
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.google.android.gms.internal.measurement.AppHelpers

/** Home menu; back opens the rate and exit dialog. */
class Home_Screen_Activity : AppCompatActivity() {
    // The rate dialog's star counters, one per star.
    var thirdTapCount = 0
    var firstTapCount = 0
    var secondTapCount = 0
    var fourthTapCount = 0
    var fifthTapCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelpers.applyLanguage(this, AppHelpers.savedLanguage(this))
        setContentView(R.layout.activity_home_screen)
        // Each listener gets its view's position in this array (settings 0 through night 4), so
        // reordering the ids changes what each view receives.
        intArrayOf(R.id.home_settings, R.id.home_digital, R.id.home_analog, R.id.home_alarm, R.id.home_night)
            .forEachIndexed { i, id -> findViewById<View>(id).setOnClickListener(NavigationClickListener(this, i)) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A new dialog is built on every back press; no earlier instance is reused.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_home_exit)
        // The transparent window background lets the layout draw its own shape. The dialog is full
        // width and only as tall as its content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val stars = intArrayOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5)
            .map { dialog.findViewById<ImageView>(it) }
        val ratingLayout = dialog.findViewById<RelativeLayout>(R.id.ratingLayout)
        val summaryLayout = dialog.findViewById<RelativeLayout>(R.id.summaryLayout)
        // Every star listener sees all five stars and both layouts; i names the tapped star, with
        // 0 for the first.
        stars.forEachIndexed { i, star ->
            star.setOnClickListener(
                StarToggleClickListener(this, stars[0], stars[1], stars[2], stars[3], stars[4], ratingLayout, summaryLayout, i)
            )
        }
        // Feedback gets 0, later gets 1 and send review gets 2; each listener also receives the
        // dialog.
        intArrayOf(R.id.btnFeedback, R.id.btnLater, R.id.btnSendReview).forEachIndexed { i, id ->
            dialog.findViewById<View>(id).setOnClickListener(RatingDialogClickListener2(this, dialog, i))
        }
        dialog.setOnCancelListener(SwitchCancelListener(this, 1))
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        dialog.findViewById<View>(R.id.btnExit).setOnClickListener { dialog.dismiss(); finishAffinity() }
        dialog.show()
    }

    companion object {
        const val requestCodeBase = 0
    }
}

/*
 * Dispatches taps on the settings screen by an integer action code fixed at construction, so each
 * row gets its own instance and each code opens a screen, a dialog, a consent form or an outside
 * app. The theme and rating codes build a dialog on every tap and hand its rows to further
 * listener classes, passing them the shared dialog and icon views along with their own codes. The
 * theme dialog takes its starting state from the "ThemePreference" store, while the rating path
 * writes a "firsttrate" flag before the dialog appears. Codes that go to the email app, the share
 * sheet or the privacy screen first set AppHelpers.skipAppOpenAd to 1. Any code outside 0 to 6
 * falls through to the privacy policy screen.
 */
package app.ads2

import alarmui.SwitchCancelListener
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.belmera.digitalclock.livewallpaer.alarmclock.Language.Change_Language
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Privacy_Policy_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Setting_Activity
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.ump.UserMessagingPlatform

/**
 * Holds the Setting_Activity, which serves as context and starts the activities, plus the action
 * code chosen by whoever attaches this listener; the code never changes, so one instance always
 * does the same thing.
 */
class SettingClickListener(private val activity: Setting_Activity, private val action: Int):
    View.OnClickListener {
    /**
     * The clicked view is ignored and only action decides the outcome, so the same instance
     * behaves identically on any view it is attached to.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.startActivity(Intent(activity, Change_Language::class.java))
            // Code 1 finishes the settings activity, returning to whatever sits below it in the
            // back stack.
            1 -> activity.finish()
            2 -> {
                // A fresh Dialog is built on every tap, so nothing carries over between openings
                // except what is kept in SharedPreferences.
                val themeDialog = Dialog(activity)
                themeDialog.setContentView(R.layout.dialog_theme_selection)
                // A transparent ColorDrawable, so only the layout's own background shows around
                // the content.
                themeDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Full width and content height; this is set after setContentView, on the window
                // the dialog now owns.
                themeDialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // These six lookups are used without null checks, so dialog_theme_selection has to
                // define every one of these ids or the tap throws.
                val systemDefaultLayout = themeDialog.findViewById<LinearLayout>(R.id.systemDefaultLayout)
                val lightLayout = themeDialog.findViewById<LinearLayout>(R.id.lightModeLayout)
                val darkLayout = themeDialog.findViewById<LinearLayout>(R.id.darkModeLayout)

                val systemDefaultIcon = themeDialog.findViewById<ImageView>(R.id.systemDefaultImage)
                val lightModeIcon = themeDialog.findViewById<ImageView>(R.id.lightModeImage)
                val darkModeIcon = themeDialog.findViewById<ImageView>(R.id.darkModeImage)

                val sharedPreferences = activity.getSharedPreferences("ThemePreference", Context.MODE_PRIVATE)
                // The elvis fallback only satisfies getString's nullable return type; an absent
                // key already yields "system_default" through the default argument.
                val savedTheme =
                    sharedPreferences.getString("selected_theme", "system_default") ?: "system_default"

                // Marks exactly one radio icon as selected; a stored string other than these three
                // matches no branch and leaves each icon as the layout draws it.
                when (savedTheme) {
                    "system_default" -> {
                        systemDefaultIcon.setImageResource(R.drawable.radio_selected)
                        lightModeIcon.setImageResource(R.drawable.radio_unselected)
                        darkModeIcon.setImageResource(R.drawable.radio_unselected)
                    }
                    "dark" -> {
                        systemDefaultIcon.setImageResource(R.drawable.radio_unselected)
                        lightModeIcon.setImageResource(R.drawable.radio_unselected)
                        darkModeIcon.setImageResource(R.drawable.radio_selected)
                    }
                    "light" -> {
                        systemDefaultIcon.setImageResource(R.drawable.radio_unselected)
                        lightModeIcon.setImageResource(R.drawable.radio_selected)
                        darkModeIcon.setImageResource(R.drawable.radio_unselected)
                    }
                }

                // Each row listener gets all three icons and the dialog so it can redraw the
                // radios and close the dialog; the codes do not follow layout order: system
                // default passes 2, light passes 0 and dark passes 1.
                systemDefaultLayout.setOnClickListener(
                    DialogClickListener(
                        systemDefaultIcon,
                        lightModeIcon,
                        darkModeIcon,
                        activity,
                        themeDialog,
                        2
                    )
                )

                lightLayout.setOnClickListener(
                    DialogClickListener(
                        systemDefaultIcon,
                        lightModeIcon,
                        darkModeIcon,
                        activity,
                        themeDialog,
                        0
                    )
                )

                darkLayout.setOnClickListener(
                    DialogClickListener(
                        systemDefaultIcon,
                        lightModeIcon,
                        darkModeIcon,
                        activity,
                        themeDialog,
                        1
                    )
                )
                // Listeners are all attached before showing, so the first tap on any row is
                // already handled.
                themeDialog.show()
            }
            3 -> {
                // Code 3 asks the UMP SDK to show its privacy options form over this activity; the
                // ConsentFormLogger instance receives the dismissal callback.
                UserMessagingPlatform.showPrivacyOptionsForm(
                    activity,
                    ConsentFormLogger()
                )
            }
            4 -> {
                // When AppHelpers.isRated reports true, only a short toast appears and no dialog
                // is built.
                if (AppHelpers.isRated(activity)) {
                    Toast.makeText(activity, "You have already given review to this app..", Toast.LENGTH_SHORT).show()
                } else {
                    // Create the dialog
                    val ratingDialog = Dialog(activity, R.style.FullscreenDialog)
                    // Uses the FullscreenDialog style but, like the theme dialog, a transparent
                    // window background and full-width, content-height sizing.
                    ratingDialog.setContentView(R.layout.rating_dialog)
                    ratingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    ratingDialog.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // Find views
                    val star1 = ratingDialog.findViewById<ImageView>(R.id.star1)
                    val star2 = ratingDialog.findViewById<ImageView>(R.id.star2)
                    val star3 = ratingDialog.findViewById<ImageView>(R.id.star3)
                    val star4 = ratingDialog.findViewById<ImageView>(R.id.star4)
                    val star5 = ratingDialog.findViewById<ImageView>(R.id.star5)
                    val rateLayout = ratingDialog.findViewById<RelativeLayout>(R.id.RateLayout)
                    val feedbackLayout = ratingDialog.findViewById<RelativeLayout>(R.id.feedLayout)
                    // Unlike the theme dialog, these views are treated as nullable, so a missing
                    // id only skips that listener instead of throwing.
                    val cancelText = ratingDialog.findViewById<TextView?>(R.id.rate_us_popup_cancelScs)

                    // Set the "Cancel" button listener
                    cancelText?.setOnClickListener(
                        RatingDialogClickListener(activity, ratingDialog, 0)
                    )

                    // Set the cancel listener
                    ratingDialog.setOnCancelListener(
                        SwitchCancelListener(activity, 2)
                    )

                    // Set the "firsttrate" preference to true
                    val sharedPreferences = activity.getSharedPreferences("your_pref_name", Context.MODE_PRIVATE)
                    // The flag is written as soon as the dialog is built, whatever the user does
                    // next; apply updates memory at once and writes to disk in the background.
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("firsttrate", true)
                    editor.apply()

                    // Set click listeners for the rating and feedback layouts
                    rateLayout?.setOnClickListener(
                        RatingDialogClickListener(activity, ratingDialog, 1)
                    )
                    // Rating dialog codes: cancel text is 0, rate layout 1, feedback layout 2, and
                    // every one shares ratingDialog.
                    feedbackLayout?.setOnClickListener(
                        RatingDialogClickListener(activity, ratingDialog, 2)
                    )

                    // Set up the star click listeners
                    if (star1 != null) {
                        // Every star listener receives all five stars and both layouts and differs
                        // only in the last argument, the star's zero-based position: star1 passes
                        // 0, star3 passes 2, star5 passes 4.
                        star1.setOnClickListener(
                            SettingToggleListener(
                                activity,
                                star1,
                                star2,
                                star3,
                                star4,
                                star5,
                                rateLayout,
                                feedbackLayout,
                                0
                            )
                        )
                    }
                    if (star2 != null) {
                        star2.setOnClickListener(
                            SettingToggleListener(
                                activity,
                                star1,
                                star2,
                                star3,
                                star4,
                                star5,
                                rateLayout,
                                feedbackLayout,
                                1
                            )
                        )
                    }
                    if (star3 != null) {
                        star3.setOnClickListener(
                            SettingToggleListener(
                                activity,
                                star1,
                                star2,
                                star3,
                                star4,
                                star5,
                                rateLayout,
                                feedbackLayout,
                                2
                            )
                        )
                    }
                    if (star4 != null) {
                        star4.setOnClickListener(
                            SettingToggleListener(
                                activity,
                                star1,
                                star2,
                                star3,
                                star4,
                                star5,
                                rateLayout,
                                feedbackLayout,
                                3
                            )
                        )
                    }
                    if (star5 != null) {
                        star5.setOnClickListener(
                            SettingToggleListener(
                                activity,
                                star1,
                                star2,
                                star3,
                                star4,
                                star5,
                                rateLayout,
                                feedbackLayout,
                                4
                            )
                        )
                    }

                    // Show the dialog
                    ratingDialog.show()
                }

            }

            5 -> {
                // Code 5 opens a pre-addressed email.
                AppHelpers.skipAppOpenAd = 1
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                // ACTION_SENDTO with a mailto URI only matches apps that handle email addresses.
                emailIntent.setData(Uri.parse("mailto:help@support.example"))
                // Pinning one package means that, if that app is absent, no activity resolves;
                // startActivity then throws ActivityNotFoundException, which is only logged.
                emailIntent.setPackage("com.google.android.gm")
                try {
                    activity.startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("dds", "onClick: $e")
                }
            }
            6 -> {
                // Code 6 shares a text promotion of the app through the system chooser.
                AppHelpers.skipAppOpenAd = 1
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        activity.getString(R.string.app_name_digital)
                    )
                    // The message is a leading newline, the promotional sentence, a store link
                    // built from this app's own package name, then two newlines.
                    var shareMessage = "\n"
                    shareMessage =
                        "${shareMessage}Upgrade your phone\u2019s style with a sleek digital or analog clock wallpaper! Install the Digital Clock app now and also set a daily alarm for yourself. \nhttps://play.google.com/store/apps/details?id=${activity.packageName}\n\n"
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        shareMessage
                    )
                    // createChooser asks the user for a target on each share; any exception from
                    // building or starting it is caught and dropped with nothing logged.
                    activity.startActivity(
                        Intent
                            .createChooser(
                                intent,
                                "choose one"
                            )
                    )
                } catch (e: java.lang.Exception) {
                }
            }
            else -> {
                // Catch-all: every code other than 0 to 6, negatives included, opens the privacy
                // policy activity.
                AppHelpers.skipAppOpenAd = 1
                activity.startActivity(
                    Intent(
                        activity, Privacy_Policy_Activity::class.java
                    )
                )
            }
        }
    }

}

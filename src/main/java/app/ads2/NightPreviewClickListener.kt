/*
 * Routes clicks on the night preview screen to Night_Preview_Activity, picking one action by the
 * integer code given when the listener is built. Each instance holds one activity and one fixed
 * code, and onClick branches on that code; most branches make a single activity call. Codes 1–3,
 * 12 and any unlisted code reorder circle colors, 5–9 reorder background colors, 4 and 11 open
 * color choosers, 10 switches orientation and controls, 15 and 16 swap header views, and 14 logs
 * an apply event before dealing with an interstitial ad or saving preferences. Code 13 builds the
 * customization sheet, stores its circle views on the activity and wires its controls with new
 * instances of this class for codes 1–9, 11, 12 and 17, so the class both opens the sheet and
 * serves its clicks.
 */
package app.ads2

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapters.DialogClickListener
import app.alarm.list.BackgroundPickerAdapter
import app.alarm.list.ClockStyleAdapter
import app.alarm.ui.DispatchLambda

import colorchooser.ColorChooserDialog

import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Clock_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Splash_Screen_Activity
import com.google.android.gms.internal.measurement.AppHelpers

import dialogs.ColorPickerDialog

/**
 * Both properties are public and fixed for the listener's lifetime, so each button needs its own
 * instance with its own code.
 */
class NightPreviewClickListener(val activity: Night_Preview_Activity, val action: Int) : View.OnClickListener {
    /**
     * The clicked view is never read; the outcome depends only on action and on the activity's
     * current state.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Code 0 hands back navigation to the activity's own onBackPressed.
                activity.onBackPressed()
            }

            // For codes 1–3 the circle index is the code plus one (1→2, 2→3, 3→4); with 12→0 and
            // the else branch →1 this covers indices 0 to 4, matching code 13, which gives
            // colorCircle1..5 the codes 12, 17, 1, 2, 3.
            1 -> {
                activity.moveCircleColorToFront(2)
            }

            2 -> {
                activity.moveCircleColorToFront(3)
            }

            3 -> {
                activity.moveCircleColorToFront(4)
            }

            4 -> {
                // Seeds the chooser with the first entry of backgroundColors and reports the pick
                // through ColorPickListener code 1; code 11 does the same for circleColors with
                // code 0.
                ColorChooserDialog(
                    activity, activity.backgroundColors[0], ColorPickListener(activity, 1)
                ).showDialog()
            }

            // Background codes 5–9 map to index code minus 5, so code 7 moves index 2; code 13
            // gives backgroundCircle1..5 the codes 5..9, so circle n moves index n−1.
            5 -> {
                activity.moveBackgroundColorToFront(0)
            }

            6 -> {
                activity.moveBackgroundColorToFront(1)
            }

            7 -> {
                activity.moveBackgroundColorToFront(2)
            }

            8 -> {
                activity.moveBackgroundColorToFront(3)
            }

            9 -> {
                activity.moveBackgroundColorToFront(4)
            }

            10 -> {
                // The branch depends only on wallpaperEnabled, which neither branch assigns, so
                // repeated clicks with the flag unchanged repeat the same branch.
                if (!activity.wallpaperEnabled) {
                    Log.d("KOVRAA65", "toggleOrientation: ---iff---")
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    Log.d("KOVRAA65", "showComponents: -----")
                    // This branch restores the options bar and both preview buttons but does not
                    // touch the system bars that the other branch hides.
                    activity.findViewById<LinearLayout>(R.id.options_bar).setVisibility(View.VISIBLE)
                    activity.findViewById<RelativeLayout>(R.id.preview_customize_button).setVisibility(View.VISIBLE)
                    activity.findViewById<RelativeLayout>(R.id.preview_apply_button).setVisibility(View.VISIBLE)
                } else {
                    Log.d("KOVRAA65", "toggleOrientation: -----elsee---");
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    Log.d("KOVRAA65", "hideComponents: ---");
                    // The system bars are hidden through a controller built on the window's decor
                    // view, before the three controls are set to GONE.
                    WindowInsetsControllerCompat(
                        activity.window, activity.window.decorView
                    ).hide(WindowInsetsCompat.Type.systemBars())
                    activity.findViewById<LinearLayout>(R.id.options_bar).setVisibility(View.GONE)
                    activity.findViewById<RelativeLayout>(R.id.preview_customize_button).setVisibility(View.GONE)
                    activity.findViewById<RelativeLayout>(R.id.preview_apply_button).setVisibility(View.GONE)
                    // These logs read the activity's optionsBar and customizeButton fields rather
                    // than the views just looked up by id.
                    Log.d(
                        "KOVRAA65", "toggleOrientation: ---" + activity.optionsBar.getVisibility()
                    )
                    Log.d(
                        "KOVRAA65", "toggleOrientation: ---" + activity.customizeButton.getVisibility()
                    )
                }
            }

            11 -> {
                // Seeds the chooser with the first entry of circleColors and reports the pick
                // through ColorPickListener code 0.
                ColorChooserDialog(
                    activity, activity.circleColors[0], ColorPickListener(activity, 0)
                ).showDialog()
            }

            12 -> {
                activity.moveCircleColorToFront(0)
            }

            13 -> {
                // The bars are hidden before the sheet opens; with the transient-by-swipe behavior
                // a swipe from the edge shows them briefly, and they hide again afterwards.
                val window = activity.window
                val insetsController = WindowInsetsControllerCompat(window, window.decorView)
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                insetsController.hide(WindowInsetsCompat.Type.systemBars())
                val dialog = ColorPickerDialog(activity)
                // Inflated without a parent, so the root's layout params from the layout file are
                // not applied; the window size is set explicitly just below.
                @SuppressLint("InflateParams") val sheetView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_layout, null) as View
                dialog.setContentView(sheetView)
                // The transparent window background lets the sheet's own drawable show, and
                // MATCH_PARENT on both axes makes the dialog window fill the screen.
                if (dialog.window != null) {
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                // Not cancelable, so back presses and outside touches do not dismiss it; the
                // closetheme button's DialogClickListener is handed this dialog instance.
                dialog.setCancelable(false)
                val closetheme = sheetView.findViewById<ImageView>(R.id.closetheme)

                // Views are looked up per section of the sheet; findViewById returns a platform
                // type, so an id absent from bottom_sheet_layout surfaces as a
                // NullPointerException when that view is first used below.
                val alarmSoundHeader = sheetView.findViewById<LinearLayout>(R.id.lv_RowTypeSection)
                val alarmSoundArrow = sheetView.findViewById<ImageView>(R.id.ivRowTypeArrow)
                val alarmSoundLabel = sheetView.findViewById<TextView>(R.id.alarmSoundText)
                val alarmSoundFormatIcon = sheetView.findViewById<ImageView>(R.id.Image_Format)
                val alarmSoundRecycler = sheetView.findViewById<RecyclerView>(R.id.alarmSound)

                val backgroundHeader = sheetView.findViewById<LinearLayout>(R.id.lyBackgroundSection)
                val backgroundArrow = sheetView.findViewById<ImageView>(R.id.ivBackground)
                val backgroundLabel = sheetView.findViewById<TextView>(R.id.txBackground)
                val backgroundFormatIcon = sheetView.findViewById<ImageView>(R.id.Image_Format_2)
                val backgroundPicker = sheetView.findViewById<RecyclerView>(R.id.rvBackGroundPickerForSetting)

                val dateFormatPicker = sheetView.findViewById<Spinner>(R.id.dateFormatPicker)
                val timeFormatPicker = sheetView.findViewById<Spinner>(R.id.timeFormatPicker)

                val displayOptionHeader = sheetView.findViewById<LinearLayout>(R.id.rlDisplayOption)
                val displayDateDayVisibility = sheetView.findViewById<LinearLayout>(R.id.llDateDayVisibility)
                val displayClockFontPicker = sheetView.findViewById<LinearLayout>(R.id.llSpinnerClockFont)
                val displayOptionArrow = sheetView.findViewById<ImageView>(R.id.expandArrow_displayOption)
                val displayOptionTitle = sheetView.findViewById<TextView>(R.id.txt_displayOptionTitle)
                val displayOptionFormatIcon = sheetView.findViewById<ImageView>(R.id.Image_Format_Display_Option)

                val dateVisibilityToggle = sheetView.findViewById<ImageView>(R.id.ivDateVisibility)
                val dayVisibilityToggle = sheetView.findViewById<ImageView>(R.id.ivDayVisibility)
                val timeVisibilityToggle = sheetView.findViewById<ImageView>(R.id.ivTimeVisibility)

                val imageSettingHeader = sheetView.findViewById<LinearLayout>(R.id.rlImageSetting)
                val imageSettingAvailableDay = sheetView.findViewById<LinearLayout>(R.id.LinearLayoutAvailable)
                val imageSettingAvailableDate = sheetView.findViewById<LinearLayout>(R.id.rlAvailable_Date)
                val imageSettingAvailableTime = sheetView.findViewById<LinearLayout>(R.id.rlAvailable_Time)
                val imageSettingIconContainer = sheetView.findViewById<LinearLayout>(R.id.llIconandTitle)
                val imageSettingRecycler = sheetView.findViewById<LinearLayout>(R.id.llRecyclerView_ImageSetting)
                val imageSettingOptionsRow = sheetView.findViewById<LinearLayout>(R.id.shelf3Row4)
                val imageSettingArrowRight = sheetView.findViewById<ImageView>(R.id.arrowIcon_right_imageSetting)
                val imageSettingTitle = sheetView.findViewById<TextView>(R.id.ivTimeTextView_ImageSetting)
                val imageSettingCloseIcon = sheetView.findViewById<ImageView>(R.id.ivRowTypeArrow_ImageSetting)
                val fontSpinner = sheetView.findViewById<Spinner>(R.id.spinner)
                val colorPicker = sheetView.findViewById<ImageView>(R.id.colorPicker)

                // The five color circles and the five background circles are stored on the
                // activity, not as locals, before updateCircleColors and updateBackgroundCircles
                // run, and later dereferenced with !!; each opening of the sheet replaces them
                // with the new sheet's views.
                activity.colorCircle1 = sheetView.findViewById<ImageView>(R.id.colorCircle1)
                activity.colorCircle2 = sheetView.findViewById<ImageView>(R.id.colorCircle2)
                activity.colorCircle3 = sheetView.findViewById<ImageView>(R.id.colorCircle3)
                activity.colorCircle4 = sheetView.findViewById<ImageView>(R.id.colorCircle4)
                activity.colorCircle5 = sheetView.findViewById<ImageView>(R.id.colorCircle5)

                val backgroundColorPicker = sheetView.findViewById<ImageView>(R.id.backgroundColorPicker)

                activity.backgroundCircle1 = sheetView.findViewById<ImageView>(R.id.backgroundCircle1)
                activity.backgroundCircle2 = sheetView.findViewById<ImageView>(R.id.backgroundCircle2)
                activity.backgroundCircle3 = sheetView.findViewById<ImageView>(R.id.backgroundCircle3)
                activity.backgroundCircle4 = sheetView.findViewById<ImageView>(R.id.backgroundCircle4)
                activity.backgroundCircle5 = sheetView.findViewById<ImageView>(R.id.backgroundCircle5)

                // The close button gets the dialog reference, so closing the sheet goes through
                // DialogClickListener with the night color picker action.
                closetheme.setOnClickListener(DialogClickListener(activity, DialogClickListener.ACTION_NIGHT_COLOR_PICKER_CLICK, dialog))

                // These refreshes run only after the circle fields above are assigned, since both
                // are activity methods called right after those assignments.
                activity.updateCircleColors()
                activity.updateBackgroundCircles()

                // Resolved once and shared by all four section listeners as the active and
                // inactive colors.
                val activeTextColor = ContextCompat.getColor(activity, R.color.app_color)
                val inactiveTextBgColor = ContextCompat.getColor(activity, R.color.black)

                // Each header's listener receives its own section's views first, then the active
                // color, its label and icon, the inactive color, and then the views of the other
                // three sections; this one ends with code 0 and the background header's with code
                // 1.
                alarmSoundHeader.setOnClickListener(
                    ClockSectionToggleListener(
                        alarmSoundRecycler, alarmSoundArrow, activeTextColor, alarmSoundLabel,
                        alarmSoundFormatIcon, inactiveTextBgColor,
                        backgroundPicker, backgroundArrow, backgroundLabel, backgroundFormatIcon,
                        displayDateDayVisibility, displayClockFontPicker, displayOptionArrow,
                        displayOptionTitle, displayOptionFormatIcon,
                        imageSettingAvailableDay, imageSettingAvailableDate, imageSettingAvailableTime,
                        imageSettingIconContainer, imageSettingRecycler, imageSettingOptionsRow,
                        imageSettingArrowRight, imageSettingTitle, imageSettingCloseIcon, 0
                    )
                )


                backgroundHeader.setOnClickListener(
                    ClockSectionToggleListener(
                        backgroundPicker, backgroundArrow, activeTextColor, backgroundLabel,
                        backgroundFormatIcon, inactiveTextBgColor,
                        alarmSoundRecycler, alarmSoundArrow, alarmSoundLabel, alarmSoundFormatIcon,
                        displayDateDayVisibility, displayClockFontPicker, displayOptionArrow,
                        displayOptionTitle, displayOptionFormatIcon,
                        imageSettingAvailableDay, imageSettingAvailableDate, imageSettingAvailableTime,
                        imageSettingIconContainer, imageSettingRecycler, imageSettingOptionsRow,
                        imageSettingArrowRight, imageSettingTitle, imageSettingCloseIcon, 1
                    )
                )

                // The display option and image setting headers use constructor forms with no
                // trailing code and a different number of leading views: two content rows plus an
                // arrow here, six rows plus an arrow for image settings.
                displayOptionHeader.setOnClickListener(
                    ClockSectionToggleListener(
                        displayDateDayVisibility,
                        displayClockFontPicker,
                        displayOptionArrow,
                        activeTextColor,
                        displayOptionTitle,
                        displayOptionFormatIcon,
                        inactiveTextBgColor,
                        alarmSoundRecycler,
                        alarmSoundArrow,
                        alarmSoundLabel,
                        alarmSoundFormatIcon,
                        backgroundPicker,
                        backgroundArrow,
                        backgroundLabel,
                        backgroundFormatIcon,
                        imageSettingAvailableDay,
                        imageSettingAvailableDate,
                        imageSettingAvailableTime,
                        imageSettingIconContainer,
                        imageSettingRecycler,
                        imageSettingOptionsRow,
                        imageSettingArrowRight,
                        imageSettingTitle,
                        imageSettingCloseIcon
                    ))

                imageSettingHeader.setOnClickListener(
                    ClockSectionToggleListener(
                        imageSettingAvailableDay,
                        imageSettingAvailableDate,
                        imageSettingAvailableTime,
                        imageSettingIconContainer,
                        imageSettingRecycler,
                        imageSettingOptionsRow,
                        imageSettingArrowRight,
                        activeTextColor,
                        imageSettingTitle,
                        imageSettingCloseIcon,
                        inactiveTextBgColor, alarmSoundRecycler, alarmSoundArrow, alarmSoundLabel,
                        alarmSoundFormatIcon, backgroundPicker, backgroundArrow, backgroundLabel, backgroundFormatIcon,
                        displayDateDayVisibility,
                        displayClockFontPicker,
                        displayOptionArrow,
                        displayOptionTitle,
                        displayOptionFormatIcon,
                    )
                )


                // Kept on the activity as styleAdapter; this sheet shows it as a horizontal list.
                activity.styleAdapter = ClockStyleAdapter(
                    activity, Digital_Clock_Activity.CLOCK_STYLES, 2
                )
                alarmSoundRecycler.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))
                alarmSoundRecycler.setAdapter(activity.styleAdapter)

                // The background list is built from activity.themeResIds and dispatches through
                // DispatchLambda code 9; the adapter is stored on the activity as
                // backgroundAdapter before being attached horizontally.
                activity.backgroundAdapter = BackgroundPickerAdapter(
                    activity, activity.themeResIds, DispatchLambda(activity, 9)
                )
                backgroundPicker.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))
                backgroundPicker.setAdapter(activity.backgroundAdapter)

                // Each spinner uses a string-array adapter with spinner_text_color for the closed
                // view and spinner_dropdown for the open list.
                ArrayAdapter.createFromResource(
                    activity, R.array.date_formats, R.layout.spinner_text_color
                ).also { adapter ->
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown)
                    dateFormatPicker.setAdapter(adapter)
                }
                // The selected entry is the one equal to customDateFormat when it is set,
                // otherwise getDatePattern(pageIndex); indexOf yields -1 when no array entry
                // equals that string, and the selection is set before the listener below is
                // attached.
                dateFormatPicker.setSelection(
                    activity.getResources().getStringArray(R.array.date_formats).indexOf(
                        if (activity.customDateFormat != null) activity.customDateFormat!! else Night_Preview_Activity.getDatePattern(
                            activity.pageIndex
                        )
                    )
                )
                // Date and time spinners share SpinnerSelectionListener2, told apart by code 0 for
                // date and 1 for time.
                dateFormatPicker.setOnItemSelectedListener(SpinnerSelectionListener2(activity, 0))

                ArrayAdapter.createFromResource(
                    activity,
                    R.array.time_formats,
                    R.layout.spinner_text_color
                ).also { adapter ->
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown)
                    timeFormatPicker.setAdapter(adapter)
                }
                // Matches activity.timeFormatMode against the time_formats entries by string
                // equality, with indexOf giving -1 if none matches.
                timeFormatPicker.setSelection(
                    activity.getResources().getStringArray(R.array.time_formats).indexOf(
                        activity.timeFormatMode
                    )
                )
                timeFormatPicker.setOnItemSelectedListener(SpinnerSelectionListener2(activity, 1))

                // Initial radio icons come from dateVisible, dayVisible and talkingVisible; the
                // toggles built below use DisplayToggleListener codes 0, 1 and 2 in the same
                // order.
                dateVisibilityToggle.setImageResource(if (activity.dateVisible) R.drawable.radio_checked else R.drawable.radio_unchecked)
                dayVisibilityToggle.setImageResource(if (activity.dayVisible) R.drawable.radio_checked else R.drawable.radio_unchecked)
                timeVisibilityToggle.setImageResource(if (activity.talkingVisible) R.drawable.radio_checked else R.drawable.radio_unchecked)
                dateVisibilityToggle.setOnClickListener(
                    DisplayToggleListener(
                        activity,
                        dateVisibilityToggle,
                        0
                    )
                )
                dayVisibilityToggle.setOnClickListener(
                    DisplayToggleListener(
                        activity,
                        dayVisibilityToggle,
                        1
                    )
                )

                // The font spinner is filled from font_list, while the preselection loop below
                // tries exactly ten font indices, 0 through 9, whatever the array's size.
                ArrayAdapter.createFromResource(
                    activity, R.array.font_list, R.layout.spinner_text_color

                ).also { adapter ->
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown)
                    fontSpinner.setAdapter(adapter)
                }

                // Preselect the font entry whose typeface matches the current clock text
                var clock_txt = activity.wallpaperFrame.findViewById<TextView>(R.id.date)
                var savedIndex: Int? = null
                val currentFont = clock_txt?.typeface
                // Each pass writes activity.textStyleId, so afterwards it holds getFontRes of the
                // matched index, or getFontRes(9) when nothing matched; for a match at i = 3 the
                // loop stops with savedIndex 3 and textStyleId getFontRes(3).
                for (i in 0..9) {
                    activity.textStyleId = Night_Preview_Activity.getFontRes(i)
                    val previewFont = ResourcesCompat.getFont(activity, activity.textStyleId)
                    // Typefaces are compared with Kotlin ==, that is equals; a null currentFont
                    // matches only if getFont also returned null.
                    if (previewFont == currentFont
                    ) {
                        savedIndex = i
                        break
                    }
                }
                // With no match, or no date view in the frame, savedIndex stays null and the
                // spinner shows entry 0.
                fontSpinner.setSelection(savedIndex ?: 0)
                // clock_txt goes to SpinnerSelectListener as found, so it may be null when the
                // wallpaper frame has no date view.
                fontSpinner.setOnItemSelectedListener(SpinnerSelectListener(activity, clock_txt, 2))

                timeVisibilityToggle.setOnClickListener(
                    DisplayToggleListener(
                        activity,
                        timeVisibilityToggle,
                        2
                    )
                )

                // The color chooser button uses code 11, and the five color circles use 12, 17, 1,
                // 2 and 3, which map to circle indices 0 through 4 in the branches above.
                colorPicker.setOnClickListener(NightPreviewClickListener(activity, 11))
                activity.colorCircle1!!.setOnClickListener(
                    NightPreviewClickListener(
                        activity,
                        12
                    )
                )
                activity.colorCircle2!!.setOnClickListener(
                    NightPreviewClickListener(
                        activity,
                        17
                    )
                )
                activity.colorCircle3!!.setOnClickListener(
                    NightPreviewClickListener(
                        activity,
                        1
                    )
                )
                activity.colorCircle4!!.setOnClickListener(
                    NightPreviewClickListener(
                        activity,
                        2
                    )
                )
                activity.colorCircle5!!.setOnClickListener(
                    NightPreviewClickListener(
                        activity,
                        3
                    )
                )
                // The background chooser uses code 4 and the five background circles use codes 5
                // through 9, which map to background indices 0 through 4.
                backgroundColorPicker.setOnClickListener(NightPreviewClickListener(activity, 4))
                activity.backgroundCircle1!!.setOnClickListener(
                    NightPreviewClickListener(
                        activity,
                        5
                    )
                )
                activity.backgroundCircle2!!.setOnClickListener(
                    NightPreviewClickListener(
                        activity,
                        6
                    )
                )
                activity.backgroundCircle3!!.setOnClickListener(
                    NightPreviewClickListener(
                        activity,
                        7
                    )
                )
                activity.backgroundCircle4!!.setOnClickListener(
                    NightPreviewClickListener(
                        activity,
                        8
                    )
                )
                activity.backgroundCircle5!!.setOnClickListener(
                    NightPreviewClickListener(
                        activity,
                        9
                    )
                )

                // Shown only after every view, adapter and listener is wired.
                dialog.show()
            }

            14 -> {
                // The same string is passed for all three event arguments.
                AppHelpers.logEvent(
                    activity,
                    "Tarn_Night_Apply",
                    "Tarn_Night_Apply",
                    "Tarn_Night_Apply"
                )
                // The interstitial path is taken only when isOnline is true, adsStatus equals "on"
                // and the shared interstitialAd is non-null; every path where one of these fails
                // ends in savePreferences.
                if (AppHelpers.isOnline(activity)) {
                    if (AppHelpers.adsStatus(activity) == "on") {
                        Log.d("ZELOO", "onClick_whistle: ---ca-app-pub-0000000000000000/0000000000")

                        if (Splash_Screen_Activity.interstitialAd != null) {
                            Log.d("ZELOO", "onClick_whistle: ---if---")
                            Splash_Screen_Activity.interstitialAd?.let {

                                // The ad is shown only when the activity is at least STARTED; this
                                // branch makes no savePreferences call, and the callback below is
                                // registered whether or not show ran.
                                if (activity.getLifecycle()
                                        .getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                                ) {
                                    Splash_Screen_Activity.interstitialAd!!.show(activity)
                                }
                                // The callback is set on the static ad shared through
                                // Splash_Screen_Activity, with FullScreenAdCallback code 3, after
                                // the show call.
                                Splash_Screen_Activity.interstitialAd!!.setFullScreenContentCallback(
                                    FullScreenAdCallback(
                                        activity,
                                        3
                                    )
                                )
                            }
                        } else {
                            // Online state and ad status are checked again here, and each of the
                            // three outcomes calls savePreferences.
                            Log.d("ZELOO", "onClick_whistle: ---elsee---")
                            if (AppHelpers.isOnline(activity)) {
                                if (AppHelpers.adsStatus(activity) == "on") {
                                    Log.d("ZELOO", "loadadmobads_ID1: ----clickkk elsee--")
                                    activity.savePreferences();
                                } else {
                                    activity.savePreferences()
                                }
                            } else {
                                activity.savePreferences()
                            }
                        }
                    } else {
                        activity.savePreferences()
                    }
                } else {
                    activity.savePreferences()
                }
            }

            15 -> {
                // Codes 15 and 16 are exact inverses over the same six views: 15 shows only
                // backArrow2 and hides the header, buttons and preview, while 16 restores them.
                Log.d("PAVUUUU", "onCreate: -----")
                activity.backArrow2.setVisibility(View.VISIBLE)
                activity.backArrow.setVisibility(View.GONE)
                activity.headerTitle.setVisibility(View.GONE)
                activity.applyButton.setVisibility(View.GONE)
                activity.customizeButton.setVisibility(View.GONE)
                activity.previewContainer.setVisibility(View.GONE)
            }

            16 -> {
                activity.backArrow2.setVisibility(View.GONE)
                activity.backArrow.setVisibility(View.VISIBLE)
                activity.headerTitle.setVisibility(View.VISIBLE)
                activity.applyButton.setVisibility(View.VISIBLE)
                activity.customizeButton.setVisibility(View.VISIBLE)
                activity.previewContainer.setVisibility(View.VISIBLE)
            }

            else -> {
                // Code 17, given to colorCircle2, and any other unlisted code land here and move
                // circle index 1.
                activity.moveCircleColorToFront(1)
            }
        }
    }
}

/*
 * Dispatches clicks on the clock preview screen by a fixed integer action code. The codes cover
 * preset background and text colors, opening color chooser dialogs, switching the screen between
 * two sets of visible controls, building the customize bottom sheet, and the apply button. The
 * customize branch wires the sheet's swatches back to new instances of this same class with other
 * codes, so one class serves both the screen's buttons and the sheet's views. All state read and
 * written lives on the Digital_Preview_Activity: textColors, bgColors, the visibility flags, the
 * font and the stored swatch and background views.
 */
package app.ads2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DialogClickListener
import app.alarm.list.ClockStyleAdapter
import colorchooser.ColorChooserDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Clock_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Splash_Screen_Activity
import com.google.android.gms.internal.measurement.AppHelpers
import dialogs.ColorPickerDialog

/**
 * action is fixed per instance and picks the branch taken in onClick; the meaningful values are
 * the private constants in the companion object.
 */
class PreviewClickHandler(
    val activity: Digital_Preview_Activity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val preview = activity
        when (action) {
            BACK -> preview.onBackPressed()
            // Background presets map codes 1 to 5 onto applyBgColor indices 0 to 4. For example,
            // ACTION_EYE_BG (3) calls applyBgColor(2).
            ACTION_SET_BG -> preview.applyBgColor(0)
            ACTION_EDIT_BG -> preview.applyBgColor(1)
            ACTION_EYE_BG -> preview.applyBgColor(2)
            ACTION_MIRROR_BG -> preview.applyBgColor(3)
            ACTION_FUSE_BG -> preview.applyBgColor(4)
            ACTION_BG_COLOR -> {
                // Enters the sub-screen, where backArrow2 is the only one of these six views left
                // visible. TEXT_BACK reverses each of these six settings exactly, so a view added
                // to one branch must be added to the other as well.
                preview.backArrow2.visibility = View.VISIBLE
                preview.backArrow.visibility = View.GONE
                preview.applyButton.visibility = View.GONE
                preview.bgRecycler.visibility = View.GONE
                preview.customizeButton.visibility = View.GONE
                preview.previewButton.visibility = View.GONE
            }
            ACTION_TEXT_CUSTOM -> {
                // The chooser starts from the first text color and reports through
                // ColorSelectListener with mode 0. The background chooser in the else branch
                // starts from bgColors[0] and uses mode 1.
                val initialColor = preview.textColors[0]
                val dialog = ColorChooserDialog(preview, initialColor, ColorSelectListener(preview, 0))
                dialog.showDialog()
            }
            // Text presets use two code ranges: 8 and 9 map to indices 0 and 1, and 13 to 15
            // further down map to indices 2 to 4.
            ACTION_SET_TEXT -> preview.applyTextColor(0)
            ACTION_EDIT_TEXT -> preview.applyTextColor(1)
            TEXT_BACK -> {
                preview.backArrow2.visibility = View.GONE
                preview.backArrow.visibility = View.VISIBLE
                preview.applyButton.visibility = View.VISIBLE
                preview.bgRecycler.visibility = View.VISIBLE
                preview.customizeButton.visibility = View.VISIBLE
                preview.previewButton.visibility = View.VISIBLE
            }
            ACTION_CUSTOMIZE -> {
                // System bars are hidden before the sheet appears; with this behavior, a swipe
                // brings them back only briefly.
                val currentWindow = preview.window

                val controller = WindowInsetsControllerCompat(currentWindow, preview.window.decorView)
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                val dialog = ColorPickerDialog(preview)
                // The content view must be set before the findViewById calls below, because they
                // search this layout.
                dialog.setContentView(R.layout.bottom_sheet_dialog_layout)
                // The transparent background lets the layout draw its own shape. The sheet spans
                // the full width, and its height fits its content.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // With cancelable off, neither the back key nor a touch outside dismisses the
                // sheet.
                dialog.setCancelable(false)

                // Find views
                val layout_check  = dialog.findViewById<LinearLayout>(R.id.layout_check)
                val spinnerDate = dialog.findViewById<Spinner>(R.id.spinnerDate)
                val spinnerClock = dialog.findViewById<Spinner>(R.id.spinnerClock)
                val imgDate = dialog.findViewById<ImageView>(R.id.imgDate)
                val imgDay = dialog.findViewById<ImageView>(R.id.imgDay)
                val imgTalking = dialog.findViewById<ImageView>(R.id.imgTalking)
                val rvBottomSheet = dialog.findViewById<RecyclerView>(R.id.rvColors)
                val rvColor = dialog.findViewById<ImageView>(R.id.rv_color)
                val imgBg = dialog.findViewById<ImageView>(R.id.imgBg)

                // The swatch and background views are kept in activity fields, not locals, so code
                // outside this method can reach them. They are replaced each time the sheet opens
                // and are set before updateColorSwatches and updateBgViews are called further
                // down.
                preview.colorSwatch1 = dialog.findViewById(R.id.green)
                preview.colorSwatch2 = dialog.findViewById(R.id.yellow)
                preview.colorSwatch3 = dialog.findViewById(R.id.blue)
                preview.colorSwatch4 = dialog.findViewById(R.id.red)
                preview.colorSwatch5 = dialog.findViewById(R.id.purple)
                val backSubColor = dialog.findViewById<ImageView>(R.id.subColorBack)
                preview.bgView1 = dialog.findViewById(R.id.rl_default)
                preview.bgView2 = dialog.findViewById(R.id.ll_white)
                preview.bgView3 = dialog.findViewById(R.id.ll_grey)
                preview.bgView4 = dialog.findViewById(R.id.ll_brown)
                preview.bgView5 = dialog.findViewById(R.id.ll_black)
                // When no view in the layout carries the id,
                // findViewById returns null, and the safe calls below skip it.
                val spinnerSelector = dialog.findViewById<Spinner>(R.id.fontSpinner)
                val styleTab = dialog.findViewById<LinearLayout>(R.id.header1)
                val styleTabIcon = dialog.findViewById<ImageView>(R.id.icon1)
                val styleTabText = dialog.findViewById<TextView>(R.id.title1)
                val styleTabIndicator = dialog.findViewById<ImageView>(R.id.arrow1)
                val colorTab = dialog.findViewById<LinearLayout>(R.id.header2)
                val colorPanel = dialog.findViewById<LinearLayout>(R.id.shelf2Content)
                val colorPanelExtra = dialog.findViewById<LinearLayout>(R.id.shelf2Section)
                val colorTabIcon = dialog.findViewById<ImageView>(R.id.icon2)
                val colorTabText = dialog.findViewById<TextView>(R.id.title2)
                val colorTabIndicator = dialog.findViewById<ImageView>(R.id.arrow2)
                val optionsTab = dialog.findViewById<LinearLayout>(R.id.header3)
                val optionsRow1 = dialog.findViewById<LinearLayout>(R.id.extraSection1)
                val optionsRow2 = dialog.findViewById<LinearLayout>(R.id.extraSection2)
                val optionsRow3 = dialog.findViewById<LinearLayout>(R.id.shelf3Row1)
                val optionsRow4 = dialog.findViewById<LinearLayout>(R.id.shelf3Row2)
                val optionsRow5 = dialog.findViewById<LinearLayout>(R.id.shelf3Row3)
                val optionsRow6 = dialog.findViewById<LinearLayout>(R.id.shelf3Row4)
                val optionsTabIcon = dialog.findViewById<ImageView>(R.id.icon3)
                val optionsTabText = dialog.findViewById<TextView>(R.id.title3)
                val optionsTabIndicator = dialog.findViewById<ImageView>(R.id.arrow3)

                // Safe call for layout_check
                layout_check?.visibility = View.GONE

                // inactiveColor and colorLabelActive are both passed to every tab listener below.
                val inactiveColor = ContextCompat.getColor(preview, R.color.text_color)
                val colorLabelActive = ContextCompat.getColor(preview, R.color.app_color)

                // Set click listeners with null checks
                val styleToggleListener = PanelToggleListener(
                    rvBottomSheet, styleTabIcon, inactiveColor, styleTabText, styleTabIndicator, colorLabelActive,
                    colorPanel, colorPanelExtra, colorTabIcon, colorTabText, colorTabIndicator,
                    optionsRow1, optionsRow2, optionsRow3, optionsRow4, optionsRow5, optionsRow6,
                    optionsTabIcon, optionsTabText, optionsTabIndicator
                )
                // A header missing from the layout gets no listener. The listener is still built,
                // even if some of the views passed to it are null.
                styleTab?.setOnClickListener(styleToggleListener)

                val colorToggleListener = PanelToggleListener(
                    colorPanel, colorPanelExtra, colorTabIcon, inactiveColor, colorTabText, colorTabIndicator, colorLabelActive,
                    rvBottomSheet, styleTabIcon, styleTabText, styleTabIndicator,
                    optionsRow1, optionsRow2, optionsRow3, optionsRow4, optionsRow5, optionsRow6,
                    optionsTabIcon, optionsTabText, optionsTabIndicator
                )
                colorTab?.setOnClickListener(colorToggleListener)

                val optionsToggleListener = PanelToggleListener(
                    optionsRow1, optionsRow2, optionsRow3, optionsRow4, optionsRow5, optionsRow6,
                    optionsTabIcon, inactiveColor, optionsTabText, optionsTabIndicator, colorLabelActive,
                    rvBottomSheet, styleTabIcon, styleTabText, styleTabIndicator,
                    colorPanel, colorPanelExtra, colorTabIcon, colorTabText, colorTabIndicator
                )
                optionsTab?.setOnClickListener(optionsToggleListener)

                // Set up main dialog listeners with null checks
                val closeSheetListener = DialogClickListener(preview, DialogClickListener.ACTION_COLOR_PICKER_CLICK, dialog)
                imgBg?.setOnClickListener(closeSheetListener)
                // Initialize UI with null checks
                preview.updateColorSwatches()
                preview.updateBgViews()
                // These icons show the current flags when the sheet opens, using the same
                // drawables as ImageToggleClickListener, so later toggles continue from this
                // state.
                imgDate?.setImageResource(if (preview.dateVisible) R.drawable.ic_display_on else R.drawable.ic_display_off)
                imgDay?.setImageResource(if (preview.dayVisible) R.drawable.ic_display_on else R.drawable.ic_display_off)
                imgTalking?.setImageResource(if (preview.talkingVisible) R.drawable.ic_display_on else R.drawable.ic_display_off)

                // Clock spinner setup
                val clockAdapter = ArrayAdapter.createFromResource(preview, R.array.clock_formats, R.layout.custom_spinner_item)
                clockAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
                spinnerDate?.adapter = clockAdapter
                // A custom pattern, when set, wins over the default for the current page;
                // otherwise getDatePattern(pageIndex) supplies it.
                val storedClock = preview.customDatePattern ?: Digital_Preview_Activity.getDatePattern(preview.pageIndex)
                // The lookup uses the same string array that backs the adapter, so the index found
                // is the spinner position of that text.
                val clockIndex = preview.resources.getStringArray(R.array.clock_formats).indexOf(storedClock)
                spinnerDate?.setSelection(clockIndex)
                // SpinnerTextListener takes mode 0 for this spinner and mode 1 for the time
                // spinner below; each is attached after its selection has been set.
                spinnerDate?.let { it.onItemSelectedListener = SpinnerTextListener(preview, 0) }

                // Time format spinner setup
                val timeAdapter = ArrayAdapter.createFromResource(preview, R.array.time_formats, R.layout.custom_spinner_item)
                timeAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
                spinnerClock?.adapter = timeAdapter
                val timeIndex = preview.resources.getStringArray(R.array.time_formats).indexOf(preview.timeFormat)
                spinnerClock?.setSelection(timeIndex)
                spinnerClock?.let { it.onItemSelectedListener = SpinnerTextListener(preview, 1) }

                // Image button listeners with null checks
                imgDate?.setOnClickListener(ImageToggleClickListener(preview, imgDate, 0))
                imgDay?.setOnClickListener(ImageToggleClickListener(preview, imgDay, 1))

                // Selector spinner setup
                val selectorAdapter = ArrayAdapter.createFromResource(preview, R.array.selector_items, R.layout.custom_spinner_item)
                selectorAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
                spinnerSelector?.adapter = selectorAdapter

                // The current font is read from the tvDate text in the preview frame, so the font
                // spinner can start at the font already shown.
                val currentTextView = preview.previewFrame.findViewById<TextView>(R.id.tvDate)
                val currentFont = currentTextView?.typeface

                // Find matching selector position
                val selectorIndex = (0..9).firstOrNull { i ->
                    ResourcesCompat.getFont(preview, Digital_Preview_Activity.getFontRes(i)) == currentFont
                } ?: 0
                // selectedFontRes is set before the user touches the spinner, so it matches the
                // font found above, or index 0's font when nothing matched.
                preview.selectedFontRes = Digital_Preview_Activity.getFontRes(selectorIndex)

                spinnerSelector?.setSelection(selectorIndex)
                // currentTextView may be null here when the preview frame has no tvDate view.
                spinnerSelector?.onItemSelectedListener = SpinnerSelectListener(preview, currentTextView, 0)

                // Talking icon
                imgTalking?.setOnClickListener(ImageToggleClickListener(preview, imgTalking, 2))

                // Text color listeners with null checks
                rvColor?.setOnClickListener(PreviewClickHandler(preview, ACTION_TEXT_CUSTOM))
                // Swatches 1 to 5 map to applyTextColor indices 0 to 4 through codes 8, 9, 13, 14
                // and 15.
                preview.colorSwatch1?.setOnClickListener(PreviewClickHandler(preview, ACTION_SET_TEXT))
                preview.colorSwatch2?.setOnClickListener(PreviewClickHandler(preview, ACTION_EDIT_TEXT))
                preview.colorSwatch3?.setOnClickListener(PreviewClickHandler(preview, APPLY_TEXT_COLOR_BLUE))
                preview.colorSwatch4?.setOnClickListener(PreviewClickHandler(preview, APPLY_TEXT_COLOR_RED))
                preview.colorSwatch5?.setOnClickListener(PreviewClickHandler(preview, APPLY_TEXT_COLOR_PURPLE))
                backSubColor?.setOnClickListener(PreviewClickHandler(preview, ACTION_BG_CUSTOM))

                // Background color listeners with null checks
                preview.bgView1?.setOnClickListener(PreviewClickHandler(preview, ACTION_SET_BG))
                preview.bgView2?.setOnClickListener(PreviewClickHandler(preview, ACTION_EDIT_BG))
                preview.bgView3?.setOnClickListener(PreviewClickHandler(preview, ACTION_EYE_BG))
                preview.bgView4?.setOnClickListener(PreviewClickHandler(preview, ACTION_MIRROR_BG))
                preview.bgView5?.setOnClickListener(PreviewClickHandler(preview, ACTION_FUSE_BG))

                // RecyclerView setup
                preview.styleAdapter = ClockStyleAdapter(preview, Digital_Clock_Activity.CLOCK_STYLES, 1)
                rvBottomSheet?.layoutManager = LinearLayoutManager(preview, RecyclerView.HORIZONTAL, false)
                rvBottomSheet?.adapter = preview.styleAdapter

                // The sheet is shown only after every view has been filled in and wired, so it
                // opens in its final state.
                dialog.show()
            }
            // The second text color range: codes 13, 14 and 15 give indices 2, 3 and 4.
            APPLY_TEXT_COLOR_BLUE -> preview.applyTextColor(2)
            APPLY_TEXT_COLOR_RED -> preview.applyTextColor(3)
            APPLY_TEXT_COLOR_PURPLE -> preview.applyTextColor(4)
            // saveSettings runs directly whenever either check fails or no interstitial is cached.
            // When one is cached, this branch does not navigate; it registers FullScreenAdCallback(preview,
            // 1) instead.
            NEXT_BTN -> {
                // The event is logged on every click, before any connectivity or ads check.
                AppHelpers.logEvent(preview, "Vela_Digital_Apply", "Vela_Digital_Apply", "Vela_Digital_Apply")
                if (AppHelpers.isOnline(preview)) {
                    if (AppHelpers.adsStatus(preview).equals("on")) {
                        Log.d("ApplyAds", "onClick_whistle: ---ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX" )
                        // interstitialAd is a static field on Splash_Screen_Activity, so an ad
                        // loaded there is shared with this screen.
                        if (Splash_Screen_Activity.interstitialAd != null) {
                            Log.d("ApplyAds", "onClick_whistle: ---if---" )
                            if (Splash_Screen_Activity.interstitialAd != null) {
                                // Showing is skipped when the activity is below STARTED, for
                                // example when it is stopped at the moment of the click.
                                if (preview.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                    Splash_Screen_Activity.interstitialAd!!.show(preview)
                                }
                                Splash_Screen_Activity.interstitialAd!!.setFullScreenContentCallback(FullScreenAdCallback(preview, 1))
                            }
                        } else {
                            Log.d("ApplyAds", "onClick_whistle: ---elsee---" )
                            // Every path in this block ends in saveSettings.
                            if (AppHelpers.isOnline(preview)) {
                                if (AppHelpers.adsStatus(preview).equals("on")) {
                                    Log.d("ApplyAds", "loadadmobads_ID1: ----clickkk elsee--" )
                                    preview.saveSettings()
                                } else preview.saveSettings()
                            } else {
                                preview.saveSettings()
                            }
                        }
                    } else {
                        preview.saveSettings()
                    }
                } else {
                    preview.saveSettings()
                }
            }
            else -> {
                // This branch is reached by ACTION_BG_CUSTOM (16) and by any code without a named
                // branch.
                val bgColorInitial = preview.bgColors[0]
                ColorChooserDialog(preview, bgColorInitial, ColorSelectListener(preview, 1)).showDialog()
            }
        }
    }

    /**
     * Seventeen codes, 0 to 16. Every code except ACTION_BG_CUSTOM has its own branch in onClick,
     * so a new code added without a branch would open the background chooser.
     */
    companion object {
        private const val BACK = 0
        private const val ACTION_SET_BG = 1
        private const val ACTION_EDIT_BG = 2
        private const val ACTION_EYE_BG = 3
        private const val ACTION_MIRROR_BG = 4
        private const val ACTION_FUSE_BG = 5
        private const val ACTION_BG_COLOR = 6
        private const val ACTION_TEXT_CUSTOM = 7
        private const val ACTION_SET_TEXT = 8
        private const val ACTION_EDIT_TEXT = 9
        private const val TEXT_BACK = 10
        private const val ACTION_CUSTOMIZE = 11
        private const val NEXT_BTN = 12
        private const val APPLY_TEXT_COLOR_BLUE = 13
        private const val APPLY_TEXT_COLOR_RED = 14
        private const val APPLY_TEXT_COLOR_PURPLE = 15
        private const val ACTION_BG_CUSTOM = 16
    }
}

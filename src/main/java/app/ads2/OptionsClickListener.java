/*
 * Handles the clock screen's option controls, with mode picking the action: back navigation,
 * collapsing or expanding the bottom tab bar, building the clock options dialog, and an apply step
 * for any other mode value. The dialog path finds every view in a freshly inflated layout, then
 * wires the headers, colour swatches, spinners and toggles to their listeners. It also points the
 * activity's swatch fields at this dialog's views before refreshing them. The listeners shown here
 * that take this object as owner reach the activity through its activity field, so all their edits
 * land on the activity's shared state.
 */
package app.ads2;

import com.belmera.digitalclock.livewallpaer.alarmclock.R;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.list.ClockStyleAdapter;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AnalogClockActivity;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Splash_Screen_Activity;
import com.google.android.gms.internal.measurement.AppHelpers;
import dialogs.ColorPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OptionsClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Every action targets this activity. Listeners built in mode 3 read it through this field,
     * and it cannot change after construction.
     */
    public final MainActivity3 activity;

    public OptionsClickListener(MainActivity3 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity3 activity = this.activity;
        // Dispatch uses only the mode fixed at construction; the clicked view plays no part.
        switch (this.mode) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Modes 1 and 2 set the same six views to opposite states (VISIBLE, GONE).
                // Keep the two lists in step when adding a panel.
                activity.bottomTabRightImage.setVisibility(View.VISIBLE);
                activity.bottomTabLeftImage.setVisibility(View.GONE);
                activity.bottomTab.setVisibility(View.GONE);
                activity.optionsRecycler.setVisibility(View.GONE);
                activity.bottomTabRight.setVisibility(View.GONE);
                activity.bottomTabLeft.setVisibility(View.GONE);
                return;
            case 2:
                activity.bottomTabRightImage.setVisibility(View.GONE);
                activity.bottomTabLeftImage.setVisibility(View.VISIBLE);
                activity.bottomTab.setVisibility(View.VISIBLE);
                activity.optionsRecycler.setVisibility(View.VISIBLE);
                activity.bottomTabRight.setVisibility(View.VISIBLE);
                activity.bottomTabLeft.setVisibility(View.VISIBLE);
                return;
            case 3:
                // A new dialog and layout are built on every mode-3 click, so no views are reused
                // from an earlier dialog.
                ColorPickerDialog dialog = new ColorPickerDialog(activity);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.clock_options_dialog, null);
                dialog.setContentView(dialogView);
                // When getWindow returns null, the dialog keeps its default background and size.
                if (dialog.getWindow() != null) {
                    // A transparent background plus MATCH_PARENT in both directions makes the
                    // layout fill the screen.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                // The back key cannot cancel the dialog; closeButton is the exit this code wires.
                dialog.setCancelable(false);
                // Every lookup below searches dialogView, so each id used later must exist in
                // clock_options_dialog.
                LinearLayout popupLayout = (LinearLayout) dialogView.findViewById(R.id.popupLayout);
                Spinner dateFormatSpinner = (Spinner) dialogView.findViewById(R.id.dateFormatSpinner);
                Spinner timeFormatSpinner = (Spinner) dialogView.findViewById(R.id.timeFormatSpinner);
                ImageView dateToggle = (ImageView) dialogView.findViewById(R.id.dateToggle);
                ImageView dayToggle = (ImageView) dialogView.findViewById(R.id.dayToggle);
                ImageView talkingToggle = (ImageView) dialogView.findViewById(R.id.talkingToggle);
                RecyclerView styleList = (RecyclerView) dialogView.findViewById(R.id.styleList);
                ImageView textColorAdd = (ImageView) dialogView.findViewById(R.id.textColorAdd);
                ImageView closeButton = (ImageView) dialogView.findViewById(R.id.closeButton);
                ImageView textColor1 = (ImageView) dialogView.findViewById(R.id.color1);
                ImageView textColor2 = (ImageView) dialogView.findViewById(R.id.color2);
                ImageView textColor3 = (ImageView) dialogView.findViewById(R.id.color3);
                ImageView textColor4 = (ImageView) dialogView.findViewById(R.id.color4);
                ImageView textColor5 = (ImageView) dialogView.findViewById(R.id.color5);
                ImageView backgroundColorAdd = (ImageView) dialogView.findViewById(R.id.backgroundColorAdd);
                ImageView backgroundColor1 = (ImageView) dialogView.findViewById(R.id.color11);
                ImageView backgroundColor2 = (ImageView) dialogView.findViewById(R.id.color22);
                ImageView backgroundColor3 = (ImageView) dialogView.findViewById(R.id.color33);
                ImageView backgroundColor4 = (ImageView) dialogView.findViewById(R.id.color44);
                ImageView backgroundColor5 = (ImageView) dialogView.findViewById(R.id.color55);
                Spinner fontSpinner = (Spinner) dialogView.findViewById(R.id.fontSpinner);
                LinearLayout header1 = (LinearLayout) dialogView.findViewById(R.id.header1);
                ImageView icon1 = (ImageView) dialogView.findViewById(R.id.icon1);
                TextView title1 = (TextView) dialogView.findViewById(R.id.title1);
                ImageView arrow1 = (ImageView) dialogView.findViewById(R.id.arrow1);
                LinearLayout header2 = (LinearLayout) dialogView.findViewById(R.id.header2);
                LinearLayout shelf2Content = (LinearLayout) dialogView.findViewById(R.id.shelf2Content);
                LinearLayout shelf2Section = (LinearLayout) dialogView.findViewById(R.id.shelf2Section);
                ImageView icon2 = (ImageView) dialogView.findViewById(R.id.icon2);
                TextView title2 = (TextView) dialogView.findViewById(R.id.title2);
                ImageView arrow2 = (ImageView) dialogView.findViewById(R.id.arrow2);
                LinearLayout header3 = (LinearLayout) dialogView.findViewById(R.id.header3);
                LinearLayout shelf3Content = (LinearLayout) dialogView.findViewById(R.id.shelf3Content);
                LinearLayout extraSection1 = (LinearLayout) dialogView.findViewById(R.id.extraSection1);
                LinearLayout extraSection2 = (LinearLayout) dialogView.findViewById(R.id.extraSection2);
                LinearLayout shelf3Row1 = (LinearLayout) dialogView.findViewById(R.id.shelf3Row1);
                LinearLayout shelf3Row2 = (LinearLayout) dialogView.findViewById(R.id.shelf3Row2);
                LinearLayout shelf3Row3 = (LinearLayout) dialogView.findViewById(R.id.shelf3Row3);
                LinearLayout shelf3Row4 = (LinearLayout) dialogView.findViewById(R.id.shelf3Row4);
                ImageView icon3 = (ImageView) dialogView.findViewById(R.id.icon3);
                TextView title3 = (TextView) dialogView.findViewById(R.id.title3);
                ImageView arrow3 = (ImageView) dialogView.findViewById(R.id.arrow3);
                // The popup section starts hidden each time the dialog is built.
                popupLayout.setVisibility(View.GONE);
                // Both colours are resolved once and shared by all three header listeners, so
                // every header uses the same active and inactive pair.
                int inactiveColor = ContextCompat.getColor(activity, R.color.header_inactive);
                int activeColor = ContextCompat.getColor(activity, R.color.header_active);
                // Header 1 uses the mode-0 argument order with styleList as its panel. The
                // remaining views belong to the second and third groups and are hidden when this
                // group opens; extraSection1 and extraSection2 fill the section3 and section4
                // slots.
                header1.setOnClickListener(new ExpandToggleClickListener(styleList, icon1, inactiveColor, title1, arrow1, activeColor, shelf2Content, shelf2Section, icon2, title2, arrow2, extraSection1, extraSection2, shelf3Row1, shelf3Row2, shelf3Row3, shelf3Row4, icon3, title3, arrow3));
                // Header 2 uses the mode-1 order: shelf2Section is the panel it shows and
                // shelf2Content is kept hidden. styleList and the header-1 views follow as another
                // group.
                header2.setOnClickListener(new ExpandToggleClickListener(shelf2Section, shelf2Content, icon2, inactiveColor, title2, arrow2, activeColor, styleList, icon1, title1, arrow1, extraSection1, extraSection2, shelf3Row1, shelf3Row2, shelf3Row3, shelf3Row4, icon3, title3, arrow3));
                // Header 3 uses the mode-2 order: the four shelf3 rows form its panel, and
                // extraSection1 and extraSection2 take the slots that are hidden on every click.
                header3.setOnClickListener(new ExpandToggleClickListener(shelf3Row1, shelf3Row2, shelf3Row3, shelf3Row4, extraSection1, extraSection2, icon3, inactiveColor, title3, arrow3, activeColor, styleList, icon1, title1, arrow1, shelf2Content, shelf2Section, icon2, title2, arrow2));
                closeButton.setOnClickListener(new BackOrDismissListener(dialog, 1));
                // The swatch refreshes paint the activity's fields, so they point at this dialog's
                // swatches.
                activity.textColor1 = textColor1;
                activity.textColor2 = textColor2;
                activity.textColor3 = textColor3;
                activity.textColor4 = textColor4;
                activity.textColor5 = textColor5;
                activity.bgColor1 = backgroundColor1;
                activity.bgColor2 = backgroundColor2;
                activity.bgColor3 = backgroundColor3;
                activity.bgColor4 = backgroundColor4;
                activity.bgColor5 = backgroundColor5;
                activity.refreshTextColorViews();
                activity.refreshBackgroundColorViews();
                // The toggle images mirror the activity's current flags. From then on,
                // ToggleClickListener flips a flag and its image together.
                dateToggle.setImageResource(activity.dateVisible ? R.drawable.toggle_on : R.drawable.toggle_off);
                dayToggle.setImageResource(activity.dayVisible ? R.drawable.toggle_on : R.drawable.toggle_off);
                talkingToggle.setImageResource(activity.talkingVisible ? R.drawable.toggle_on : R.drawable.toggle_off);
                // The adapter and the lookup list below both come from R.array.clock_formats, so a
                // format's position in the string array is also its spinner position.
                ArrayAdapter<CharSequence> dateAdapter = ArrayAdapter.createFromResource(activity, R.array.clock_formats, R.layout.spinner_text_color);
                dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                dateFormatSpinner.setAdapter(dateAdapter);
                // indexOf compares with equals, so the stored format must match an entry's text
                // exactly.
                List dateFormats = Arrays.asList(activity.getResources().getStringArray(R.array.clock_formats));
                String dateFormat = activity.dateFormat;
                // A null dateFormat is replaced by this pattern before the lookup, so an unset
                // format selects that entry when the array holds it.
                if (dateFormat == null) {
                    dateFormat = "EEEE, dd MMMM";
                }
                dateFormatSpinner.setSelection(dateFormats.indexOf(dateFormat));
                // Listener mode 0 writes the chosen item to activity.dateFormat; mode 1 on the
                // time spinner writes timeFormat.
                dateFormatSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
                ArrayAdapter<CharSequence> timeAdapter = ArrayAdapter.createFromResource(activity, R.array.time_formats, R.layout.spinner_text_color);
                timeAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                timeFormatSpinner.setAdapter(timeAdapter);
                // This is the same lookup against R.array.time_formats, with no fallback for a
                // null timeFormat.
                timeFormatSpinner.setSelection(Arrays.asList(activity.getResources().getStringArray(R.array.time_formats)).indexOf(activity.timeFormat));
                timeFormatSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
                // Toggle modes are 1 for date and 2 for day here, and 0 for talking, which is
                // wired further down.
                dateToggle.setOnClickListener(new ToggleClickListener(this, dateToggle, 1));
                dayToggle.setOnClickListener(new ToggleClickListener(this, dayToggle, 2));
                ArrayAdapter<CharSequence> fontAdapter = ArrayAdapter.createFromResource(activity, R.array.selector_items, R.layout.spinner_text_color);
                fontAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                fontSpinner.setAdapter(fontAdapter);
                // The preview is the tvDate view inside clockContainer, and its current typeface
                // decides which font entry the spinner starts on.
                TextView previewText = (TextView) activity.clockContainer.findViewById(R.id.tvDate);
                Typeface typeface = previewText.getTypeface();
                // find the font index whose typeface matches the preview text; falls back to 0
                int fontIndex = 0;
                // Tries font indices 0 to 9 and compares typefaces by reference with ==. Example:
                // a match at index 3 stops the loop with fontIndex 3 and dateFontResId set to
                // index 3's id.
                while (true) {
                    if (fontIndex > 9) {
                        fontIndex = 0;
                        break;
                    }
                    // Side effect: dateFontResId is left at the last id tried. With no match it holds
                    // index 9's id while fontIndex resets to 0.
                    activity.dateFontResId = MainActivity3.getFontResId(activity, fontIndex);
                    if (ResourcesCompat.getFont(activity, activity.dateFontResId) == typeface) {
                        break;
                    }
                    fontIndex++;
                }
                fontSpinner.setSelection(fontIndex);
                fontSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, previewText, 1));
                talkingToggle.setOnClickListener(new ToggleClickListener(this, talkingToggle, 0));
                // These numbers follow ColorSlotClickListener's switch: 0 opens the text chooser,
                // 1 to 5 are the text swatches, 6 opens the background chooser, and 7 to 11 are
                // the background swatches.
                textColorAdd.setOnClickListener(new ColorSlotClickListener(this, 0));
                textColor1.setOnClickListener(new ColorSlotClickListener(this, 1));
                textColor2.setOnClickListener(new ColorSlotClickListener(this, 2));
                textColor3.setOnClickListener(new ColorSlotClickListener(this, 3));
                textColor4.setOnClickListener(new ColorSlotClickListener(this, 4));
                textColor5.setOnClickListener(new ColorSlotClickListener(this, 5));
                backgroundColorAdd.setOnClickListener(new ColorSlotClickListener(this, 6));
                backgroundColor1.setOnClickListener(new ColorSlotClickListener(this, 7));
                backgroundColor2.setOnClickListener(new ColorSlotClickListener(this, 8));
                backgroundColor3.setOnClickListener(new ColorSlotClickListener(this, 9));
                backgroundColor4.setOnClickListener(new ColorSlotClickListener(this, 10));
                backgroundColor5.setOnClickListener(new ColorSlotClickListener(this, 11));
                // ActivityNavigator mode 1 receives taps on style items, and
                // AnalogClockActivity.icons supplies the items through setData.
                ActivityNavigator styleListener = new ActivityNavigator(this, 1);
                ArrayList icons = AnalogClockActivity.icons;
                ClockStyleAdapter styleAdapter = new ClockStyleAdapter(1);
                styleAdapter.setClickListener(styleListener);
                styleAdapter.setData(icons);
                // The adapter is stored on the activity first, and styleList is given that field's
                // value, so the activity holds the same adapter the list shows.
                activity.swatchAdapter = styleAdapter;
                // Horizontal, not reversed.
                styleList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                styleList.setAdapter(activity.swatchAdapter);
                // The dialog is shown only after every view is wired and refreshed.
                dialog.show();
                return;
            default:
                // Apply path: the event is logged on every click, then the code either shows the
                // shared interstitial or saves directly.
                AppHelpers.logEvent(activity, "Tovi_Analog_Apply", "Tovi_Analog_Apply", "Tovi_Analog_Apply");
                // The ad path runs only when AppHelpers.isOnline is true, AppHelpers.adsStatus equals "on" ignoring case, and
                // a shared interstitial exists. Every other path calls savePreferences directly.
                if (AppHelpers.isOnline(activity)) {
                    if (AppHelpers.adsStatus(activity).equalsIgnoreCase("on")) {
                        Log.d("ClockTag", "onClick_whistle: ---ca-app-pub-0000000000000000/0000000000");
                        if (Splash_Screen_Activity.interstitialAd != null) {
                            Log.d("ClockTag", "onClick_whistle: ---if---");
                            if (Splash_Screen_Activity.interstitialAd != null) {
                                // The ad is shown only while the activity is at least STARTED, but
                                // the callback is set and the method returns either way. This
                                // branch never calls savePreferences itself; FullScreenAdCallback
                                // mode 2 receives the activity.
                                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    Splash_Screen_Activity.interstitialAd.show(activity);
                                }
                                Splash_Screen_Activity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, 2));
                                return;
                            }
                            return;
                        }
                        Log.d("ClockTag", "onClick_whistle: ---elsee---");
                        // With no interstitial, every nested outcome below calls savePreferences;
                        // they differ only in what is logged.
                        if (AppHelpers.isOnline(activity)) {
                            if (AppHelpers.adsStatus(activity).equals("on")) {
                                Log.d("ClockTag", "loadadmobads_ID1: ----clickkk elsee--");
                                activity.savePreferences();
                                return;
                            }
                            activity.savePreferences();
                            return;
                        }
                        activity.savePreferences();
                        return;
                    }
                    activity.savePreferences();
                    return;
                }
                activity.savePreferences();
                return;
        }
    }
}

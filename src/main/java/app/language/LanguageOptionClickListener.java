/*
 * Turns taps in a language picker into state on a Change_Language activity. Each listener instance
 * is bound to one fixed option code. Selection codes set activity.counter to 1, call the matching
 * apply…Layout method and store a short language code in activity.selectedLanguage. The confirm
 * code (7) reads that shared state back: it saves the code to the "LANG" preferences, calls
 * changeLanguage, raises two static flags on Setting_Activity and finishes the activity. A
 * selection tap must come before the confirm tap for it to take effect, and code 8 finishes
 * without saving anything.
 */
package app.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.belmera.digitalclock.livewallpaer.alarmclock.Language.Change_Language;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Setting_Activity;

public final class LanguageOptionClickListener implements View.OnClickListener {
    /**
     * Activity whose counter, selectedLanguage, prefManager and layout methods this listener reads
     * and writes. A selection listener and the confirm listener must be built with the same
     * activity for the choice to carry over from one tap to the next.
     */
    public final Change_Language activity;
    /**
     * Fixed when the listener is built. Values 0–6 and 9–13 pick a language, 7 confirms and 8
     * closes; any other value falls to the Italian branch.
     */
    public final int option;

    public LanguageOptionClickListener(Change_Language activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (option) {
            // Each selection branch writes counter, then calls the layout method, and only then
            // sets selectedLanguage. The layout method therefore still sees the previously
            // selected code.
            case 0:
                activity.counter = 1;
                activity.applyTurkishLayout();
                activity.selectedLanguage = "tr";
                break;
            case 1:
                activity.counter = 1;
                activity.applyGermanLayout();
                activity.selectedLanguage = "de";
                break;
            case 2:
                activity.counter = 1;
                activity.applyIndonesianLayout();
                activity.selectedLanguage = "in";
                break;
            case 3:
                activity.counter = 1;
                activity.applyArabicLayout();
                activity.selectedLanguage = "ar";
                break;
            case 4:
                activity.counter = 1;
                activity.applyPolishLayout();
                activity.selectedLanguage = "pl";
                break;
            case 5:
                activity.counter = 1;
                activity.applyKoreanLayout();
                activity.selectedLanguage = "ko";
                break;
            case 6:
                activity.counter = 1;
                activity.applyHebrewLayout();
                activity.selectedLanguage = "iw";
                break;
            case 7:
                // The selection branches set counter to 1. Any other value takes the else branch,
                // which re-applies the language from prefManager instead of saving a new one.
                if (activity.counter == 1) {
                    String language = activity.selectedLanguage;

                    // The choice is written to the "LANG" file under key "lang" before any
                    // language switch. apply() updates the in-memory preferences at once and
                    // writes to disk in the background.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("LANG", Context.MODE_PRIVATE).edit();
                    editor.putString("lang", language);
                    editor.apply();
                    // Each of the thirteen codes a selection branch can set has a branch here, and
                    // every branch runs the same four steps with its own code. A value outside
                    // these is still saved above, but the activity is not finished.
                    if (activity.selectedLanguage.equals("en")) {
                        activity.changeLanguage("en");
                        // Setting_Activity holds these as static String fields, so the "true"
                        // values persist after this activity finishes and are visible to any code
                        // that reads them.
                        Setting_Activity.themeChanged = "true";
                        Setting_Activity.adShownFlag = "true";
                        activity.finish();
                    } else if (activity.selectedLanguage.equals("hi")) {
                        activity.changeLanguage("hi");
                        Setting_Activity.themeChanged = "true";
                        Setting_Activity.adShownFlag = "true";
                        activity.finish();
                    } else if (activity.selectedLanguage.equals("pt")) {
                        activity.changeLanguage("pt");
                        Setting_Activity.themeChanged = "true";
                        Setting_Activity.adShownFlag = "true";
                        activity.finish();
                    } else if (activity.selectedLanguage.equals("fr")) {
                        activity.changeLanguage("fr");
                        Setting_Activity.themeChanged = "true";
                        Setting_Activity.adShownFlag = "true";
                        activity.finish();
                    } else if (activity.selectedLanguage.equals("es")) {
                        activity.changeLanguage("es");
                        Setting_Activity.themeChanged = "true";
                        Setting_Activity.adShownFlag = "true";
                        activity.finish();
                    } else if (activity.selectedLanguage.equals("it")) {
                        activity.changeLanguage("it");
                        Setting_Activity.themeChanged = "true";
                        Setting_Activity.adShownFlag = "true";
                        activity.finish();
                    } else if (activity.selectedLanguage.equals("tr")) {
                        activity.changeLanguage("tr");
                        Setting_Activity.themeChanged = "true";
                        Setting_Activity.adShownFlag = "true";
                        activity.finish();
                    } else if (activity.selectedLanguage.equals("de")) {
                        activity.changeLanguage("de");
                        Setting_Activity.themeChanged = "true";
                        Setting_Activity.adShownFlag = "true";
                        activity.finish();
                    } else if (activity.selectedLanguage.equals("in")) {
                        activity.changeLanguage("in");
                        Setting_Activity.themeChanged = "true";
                        Setting_Activity.adShownFlag = "true";
                        activity.finish();
                    } else if (activity.selectedLanguage.equals("ar")) {
                        activity.changeLanguage("ar");
                        Setting_Activity.themeChanged = "true";
                        Setting_Activity.adShownFlag = "true";
                        activity.finish();
                    } else if (activity.selectedLanguage.equals("pl")) {
                        activity.changeLanguage("pl");
                        Setting_Activity.themeChanged = "true";
                        Setting_Activity.adShownFlag = "true";
                        activity.finish();
                    } else if (activity.selectedLanguage.equals("iw")) {
                        activity.changeLanguage("iw");
                        Setting_Activity.themeChanged = "true";
                        Setting_Activity.adShownFlag = "true";
                        activity.finish();
                    } else if (activity.selectedLanguage.equals("ko")) {
                        activity.changeLanguage("ko");
                        Setting_Activity.themeChanged = "true";
                        Setting_Activity.adShownFlag = "true";
                        activity.finish();
                    }
                } else {
                    // With counter not 1, nothing is saved to preferences. The language that
                    // prefManager.getLanguage() returns is passed to changeLanguage, followed by
                    // the same flags and finish as in the saved case.
                    activity.changeLanguage(activity.prefManager.getLanguage());
                    Setting_Activity.themeChanged = "true";
                    Setting_Activity.adShownFlag = "true";
                    activity.finish();
                }
                break;
            case 8:
                // Cancel: finishes without touching preferences, counter or the Setting_Activity
                // flags.
                activity.finish();
                break;
            case 9:
                activity.counter = 1;
                activity.applyEnglishLayout();
                activity.selectedLanguage = "en";
                break;
            case 10:
                activity.counter = 1;
                activity.applyHindiLayout();
                activity.selectedLanguage = "hi";
                break;
            case 11:
                activity.counter = 1;
                activity.applyPortugueseLayout();
                activity.selectedLanguage = "pt";
                break;
            case 12:
                activity.counter = 1;
                activity.applyFrenchLayout();
                activity.selectedLanguage = "fr";
                break;
            case 13:
                activity.counter = 1;
                activity.applySpanishLayout();
                activity.selectedLanguage = "es";
                break;
            // Any option outside 0–13, including negative values, lands here and selects Italian.
            default:
                activity.counter = 1;
                activity.applyItalianLayout();
                activity.selectedLanguage = "it";
                break;
        }
    }
}

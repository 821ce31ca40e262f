/*
 * Handles taps on a language-picker screen, where each listener instance carries a fixed index
 * that picks one branch of a switch. The language branches repaint the rows so the tapped one
 * looks selected, store a two-letter code on the activity, zero every other language's tap counter
 * and bump the tapped one, then call the activity's applyLanguage when that counter reaches
 * exactly two. One branch applies the stored code at once, or shows a toast when the code is
 * empty. Another branch counts taps and opens a two-button dialog on the third one. All state
 * lives on the shared FirstSelect_Language instance (its binding, languageCode, the per-language
 * counters and hiddenTapCount), so every listener built for the same activity reads and writes the
 * same values.
 */
package app.language;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belmera.digitalclock.livewallpaer.alarmclock.Language.FirstSelect_Language;
import com.belmera.digitalclock.livewallpaer.alarmclock.R;

import helpers.ViewHelper;

/**
 * A dispatcher with no mutable state of its own: its only data are the two final fields set at
 * construction, and every value it changes belongs to the activity. View.OnClickListener callbacks
 * run on the Android main thread, so listeners that share one activity update its counters one tap
 * at a time, in tap order.
 */
public final class LanguageClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values 0 to 6 and 9 to 13 are language rows, 7 is the
     * apply action and 8 is the counted-tap trigger. Any other value, including negative ones,
     * falls to the default branch and behaves exactly like the Italian row.
     */
    public final int index;
    /**
     * Target of every write in onClick. Its binding supplies the row views, and its public fields
     * hold the chosen code and the tap counters. Several listeners holding the same activity
     * therefore see each other's counter changes between taps.
     */
    public final FirstSelect_Language activity;

    /**
     * Both arguments are stored as given and the index is not range-checked here. A value outside
     * the case labels is only resolved on tap, when it silently takes the default branch.
     */
    public LanguageClickListener(FirstSelect_Language activity,int index){
        this.index = index;
        this.activity = activity;
    }
    /**
     * Every branch does all of its own work and ends with break, so none falls through into the
     * next and there is no shared code before or after the switch. The View argument is never
     * read: two views sharing one listener instance behave identically, and the branch depends
     * only on index.
     */
    @Override
    public final void onClick(View v) {
        // Each language row highlights itself and clears the others; a second tap on the same row applies it.
        switch(index) {
            // Turkish row. The branch runs in a fixed order: repaint all rows, store the code,
            // zero the other counters, then count this tap. The code is stored before the counter
            // check, so it is already on the activity when applyLanguage runs on the second tap.
            case 0:
                // The selected row gets background R.drawable.ic_selected_circle and icon R.drawable.ic_selected_large. Every other row
                // gets R.drawable.ic_unselected_circle and R.drawable.ic_unselected_large. Each case sets all thirteen rows, so after any
                // language tap exactly one row shows the selected pair.
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.englishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hindiItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.frenchItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.portugueseItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.spanishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.italianItem);
                // Only this background call and the turkishIcon call below use the selected
                // drawables. That pairing marks the row, so changing one without the other leaves
                // the row half highlighted.
                ViewHelper.setItemBackground(activity, R.drawable.ic_selected_circle, activity.binding.turkishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.germanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.indonesianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.arabicItem);

                // Icons are set after backgrounds, but the two groups touch different views, so
                // swapping their order would change nothing. Only a missing call leaves a row
                // showing whatever look it had from an earlier tap.
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.englishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hindiIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.frenchIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.portugueseIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.spanishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.italianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_selected_large, activity.binding.turkishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.germanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.indonesianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.arabicIcon);

                // The last three languages are handled in a trailing block apart from the first
                // ten. The same selected/unselected rule applies, and a new language row would
                // need a matching pair of calls in every branch, or it would never be cleared when
                // another row is chosen.
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.polishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.koreanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hebrewItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.polishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.koreanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hebrewIcon);


                // A single tap is enough to change the stored code. Tapping Turkish once and then
                // the apply action (index 7) applies "tr" even though turkishTaps is only 1.
                activity.languageCode = "tr";
                // All twelve other counters are zeroed but turkishTaps is not, and that is what
                // makes the two applying taps need to be consecutive on this row. Trace: Turkish
                // sets turkishTaps to 1; German zeroes it and sets germanTaps to 1; Turkish again
                // gives turkishTaps 1, so nothing is applied.
                activity.englishTaps = 0;
                activity.hindiTaps = 0;
                activity.portugueseTaps = 0;
                activity.frenchTaps = 0;
                activity.spanishTaps = 0;
                activity.italianTaps = 0;
                activity.germanTaps = 0;
                activity.indonesianTaps = 0;
                activity.arabicTaps = 0;
                activity.polishTaps = 0;
                activity.koreanTaps = 0;
                activity.hebrewTaps = 0;

                // Trace of repeated taps: the first gives 0 to 1 and no apply; the second gives 1
                // to 2 and applyLanguage runs; a third gives 2 to 3 and no call, because the test
                // is equality. hiddenTapCount is not touched by any language branch.
                activity.turkishTaps++;
                // Because the check is == rather than >=, applyLanguage runs at most once per
                // unbroken run of taps on this row. Only a tap on another language row zeroes the
                // counter and lets the count start again.
                if (activity.turkishTaps == 2) {
                    activity.applyLanguage();
                }
                break;

            // German row, index 1. Same sequence as the Turkish branch, with germanItem and
            // germanIcon getting the selected drawables and every other row cleared.
            case 1:
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.englishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hindiItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.frenchItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.portugueseItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.spanishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.italianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.turkishItem);
                // Selected background for German; turkishItem above is set back to unselected, so
                // a German tap right after a Turkish one moves the highlight rather than adding a
                // second one.
                ViewHelper.setItemBackground(activity, R.drawable.ic_selected_circle, activity.binding.germanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.indonesianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.arabicItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.englishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hindiIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.frenchIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.portugueseIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.spanishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.italianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.turkishIcon);
                // Matching selected icon for German. The icon and background calls must name the
                // same row, or the highlight is split across two rows.
                ViewHelper.setIconImage(activity, R.drawable.ic_selected_large, activity.binding.germanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.indonesianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.arabicIcon);

                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.polishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.koreanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hebrewItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.polishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.koreanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hebrewIcon);

                // The code "de" replaces whatever an earlier tap stored. Since languageCode is a
                // single field, the apply action always uses the most recent language tap,
                // whatever the counters hold.
                activity.languageCode = "de";
                activity.englishTaps = 0;
                activity.hindiTaps = 0;
                activity.portugueseTaps = 0;
                activity.frenchTaps = 0;
                activity.spanishTaps = 0;
                activity.italianTaps = 0;
                // turkishTaps is zeroed here, so a Turkish, German, Turkish sequence never reaches
                // two on either row.
                activity.turkishTaps = 0;
                activity.indonesianTaps = 0;
                activity.arabicTaps = 0;
                activity.polishTaps = 0;
                activity.koreanTaps = 0;
                activity.hebrewTaps = 0;

                // germanTaps counts only consecutive German taps: two in a row take it from 0 to 2
                // and trigger applyLanguage once.
                activity.germanTaps++;
                if(activity.germanTaps == 2) {
                    activity.applyLanguage();
                }
                break;

            // Indonesian row, index 2: indonesianItem and indonesianIcon get the selected pair and
            // every other row is cleared.
            case 2:
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.englishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hindiItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.frenchItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.portugueseItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.spanishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.italianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.turkishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.germanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_selected_circle, activity.binding.indonesianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.arabicItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.englishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hindiIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.frenchIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.portugueseIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.spanishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.italianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.turkishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.germanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_selected_large, activity.binding.indonesianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.arabicIcon);

                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.polishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.koreanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hebrewItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.polishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.koreanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hebrewIcon);

                // "in" is the withdrawn ISO 639 code for Indonesian rather than "id". The string
                // is stored exactly as written, and applyLanguage receives whatever is here.
                activity.languageCode = "in";
                activity.englishTaps = 0;
                activity.hindiTaps = 0;
                activity.portugueseTaps = 0;
                activity.frenchTaps = 0;
                activity.spanishTaps = 0;
                activity.italianTaps = 0;
                activity.turkishTaps = 0;
                activity.germanTaps = 0;
                activity.arabicTaps = 0;
                activity.polishTaps = 0;
                activity.koreanTaps = 0;
                activity.hebrewTaps = 0;

                // Two consecutive Indonesian taps take indonesianTaps to 2 and apply "in"; a tap
                // on any other language row in between zeroes it first.
                activity.indonesianTaps++;
                if (activity.indonesianTaps == 2) {
                    activity.applyLanguage();
                }
                break;

            // Arabic row, index 3. It follows the same repaint, store, reset and count sequence as
            // the other language branches.
            case 3:
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.englishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hindiItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.frenchItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.portugueseItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.spanishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.italianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.turkishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.germanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.indonesianItem);
                // The Arabic row's selected background. It is the tenth call in this group, so the
                // selected entry sits at a different position in each branch, and a mistyped
                // drawable here would leave two rows highlighted.
                ViewHelper.setItemBackground(activity, R.drawable.ic_selected_circle, activity.binding.arabicItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.englishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hindiIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.frenchIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.portugueseIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.spanishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.italianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.turkishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.germanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.indonesianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_selected_large, activity.binding.arabicIcon);

                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.polishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.koreanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hebrewItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.polishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.koreanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hebrewIcon);

                // Stores "ar" for Arabic before the counters change, so the apply branch or the
                // second tap below will use it.
                activity.languageCode = "ar";
                activity.englishTaps = 0;
                activity.hindiTaps = 0;
                activity.portugueseTaps = 0;
                activity.frenchTaps = 0;
                activity.spanishTaps = 0;
                activity.italianTaps = 0;
                activity.turkishTaps = 0;
                activity.germanTaps = 0;
                activity.indonesianTaps = 0;
                activity.polishTaps = 0;
                activity.koreanTaps = 0;
                activity.hebrewTaps = 0;

                // arabicTaps goes 0, 1, 2 across two straight Arabic taps, and only the step to
                // exactly 2 calls applyLanguage.
                activity.arabicTaps++;
                if (activity.arabicTaps == 2) {
                    activity.applyLanguage();
                }
                break;

            // Polish row, index 4. All ten rows in the first group are cleared and the selection
            // is made in the trailing three-row block.
            case 4:
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.englishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hindiItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.frenchItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.portugueseItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.spanishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.italianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.turkishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.germanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.indonesianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.arabicItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.englishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hindiIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.frenchIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.portugueseIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.spanishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.italianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.turkishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.germanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.indonesianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.arabicIcon);

                // Polish is the only row marked selected in this trailing block; koreanItem and
                // hebrewItem are cleared beside it.
                ViewHelper.setItemBackground(activity, R.drawable.ic_selected_circle, activity.binding.polishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.koreanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hebrewItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_selected_large, activity.binding.polishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.koreanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hebrewIcon);

                // "pl" is stored for Polish, overwriting any earlier code, before the counter
                // logic runs.
                activity.languageCode = "pl";
                activity.englishTaps = 0;
                activity.hindiTaps = 0;
                activity.portugueseTaps = 0;
                activity.frenchTaps = 0;
                activity.spanishTaps = 0;
                activity.italianTaps = 0;
                activity.turkishTaps = 0;
                activity.germanTaps = 0;
                activity.indonesianTaps = 0;
                activity.arabicTaps = 0;
                activity.koreanTaps = 0;
                activity.hebrewTaps = 0;

                // The usual two-tap rule: the first Polish tap gives 1, the second gives 2 and
                // applies, and later taps give 3, 4 and so on without a further call.
                activity.polishTaps++;
                if (activity.polishTaps == 2) {
                    activity.applyLanguage();
                }
                break;

            // Korean row, index 5. It mirrors the Polish branch, with the selected pair moved to
            // koreanItem and koreanIcon.
            case 5:
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.englishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hindiItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.frenchItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.portugueseItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.spanishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.italianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.turkishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.germanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.indonesianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.arabicItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.englishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hindiIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.frenchIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.portugueseIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.spanishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.italianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.turkishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.germanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.indonesianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.arabicIcon);

                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.polishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_selected_circle, activity.binding.koreanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hebrewItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.polishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_selected_large, activity.binding.koreanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hebrewIcon);

                // Stores "ko" for Korean. The next five lines zero the counters of the first
                // group, and polishTaps and hebrewTaps follow.
                activity.languageCode = "ko";
                activity.englishTaps = 0;
                activity.hindiTaps = 0;
                activity.portugueseTaps = 0;
                activity.frenchTaps = 0;
                activity.spanishTaps = 0;
                activity.italianTaps = 0;
                activity.turkishTaps = 0;
                activity.germanTaps = 0;
                activity.indonesianTaps = 0;
                activity.arabicTaps = 0;
                activity.polishTaps = 0;
                activity.hebrewTaps = 0;

                // Only consecutive Korean taps reach 2; for example, Korean, Polish, Korean leaves
                // koreanTaps at 1 because the Polish tap zeroed it.
                activity.koreanTaps++;
                if (activity.koreanTaps == 2) {
                    activity.applyLanguage();
                }
                break;

            // Hebrew row, index 6. The selected pair goes to hebrewItem and hebrewIcon in the
            // trailing block, and every other row is cleared.
            case 6:
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.englishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hindiItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.frenchItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.portugueseItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.spanishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.italianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.turkishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.germanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.indonesianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.arabicItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.englishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hindiIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.frenchIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.portugueseIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.spanishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.italianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.turkishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.germanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.indonesianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.arabicIcon);

                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.polishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.koreanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_selected_circle, activity.binding.hebrewItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.polishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.koreanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_selected_large, activity.binding.hebrewIcon);

                // "iw" is the withdrawn ISO 639 code for Hebrew rather than "he". It is stored as
                // written and passed on unchanged through languageCode.
                activity.languageCode = "iw";
                activity.englishTaps = 0;
                activity.hindiTaps = 0;
                activity.portugueseTaps = 0;
                activity.frenchTaps = 0;
                activity.spanishTaps = 0;
                activity.italianTaps = 0;
                activity.turkishTaps = 0;
                activity.germanTaps = 0;
                activity.indonesianTaps = 0;
                activity.arabicTaps = 0;
                activity.polishTaps = 0;
                activity.koreanTaps = 0;

                // hebrewTaps reaches 2 on the second straight Hebrew tap, and that tap alone
                // triggers applyLanguage.
                activity.hebrewTaps++;
                if (activity.hebrewTaps == 2) {
                    activity.applyLanguage();
                }
                break;

            // Apply action, index 7. It changes no highlight or counter. It either applies the
            // stored code at once or asks the user to pick a language, so one tap on a language
            // row followed by this is enough to apply.
            case 7:
                // Comparing ignoring case against the empty string is true only when the stored
                // string has length zero. Every language branch stores a two-letter code, so after
                // any language tap this test fails and applyLanguage runs.
                if(activity.languageCode.equalsIgnoreCase("")) {
                    Toast.makeText(activity, "Please select language first", Toast.LENGTH_SHORT).show();
                } else {
                    // The counters keep their values, so if the language row already had two taps,
                    // applyLanguage has now run twice for the same code.
                    activity.applyLanguage();
                }
                break;

            // Counted-tap trigger, index 8. It shares no state with the language rows except the
            // activity; only hiddenTapCount is read or changed.
            case 8:
                // No branch here ever resets hiddenTapCount, so taps four, five and onward push it
                // past 3 and the equality test below stays false. The dialog opens once per value
                // of the counter the activity starts with.
                activity.hiddenTapCount++;

                // The dialog only opens on the third tap.
                if (activity.hiddenTapCount == 3) {
                    // A new Dialog is built on the tapping activity each time the condition holds.
                    // Nothing keeps a reference once this branch ends, except the two listeners
                    // attached below.
                    final Dialog dialog = new Dialog(activity);
                    // The content view must be set before the findViewById calls below, because
                    // those ids are looked up inside this layout. custom_dialog must contain views
                    // with ids text_ok and text_cancel.
                    dialog.setContentView(R.layout.custom_dialog);
                    // Cancelable lets the Back key dismiss the dialog without going through either
                    // button's listener.
                    dialog.setCancelable(true);
                    // A transparent window background removes the default dialog frame, so only
                    // what custom_dialog itself draws is visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Full window width and content height; this is set on the window before show
                    // so the dialog first appears at that size.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.show();
                    // The lookups happen after show, and the content view set above is already in
                    // place, so both TextViews resolve from custom_dialog.
                    TextView ok = dialog.findViewById(R.id.text_ok);
                    TextView cancel = dialog.findViewById(R.id.text_cancel);

                    // Each DialogClickListener gets the activity, this dialog instance and its own
                    // index: 0 for the ok view here, 1 for cancel below. That index is what tells
                    // the two buttons apart inside that class.
                    ok.setOnClickListener(new DialogClickListener(activity,dialog,0));

                    cancel.setOnClickListener(new DialogClickListener(activity,dialog,1));
                }
                break;

            // English row, index 9. Edits to the ViewHelper calls in the other branches do not
            // carry over to this one, so any change to how rows are highlighted also needs to be
            // checked in setLanguageIcons.
            case 9:
                // The English row leaves its highlighting to setLanguageIcons instead of setting
                // backgrounds and icons here. The code, counter reset and two-tap check that
                // follow match the other language rows.
                activity.setLanguageIcons();

                // Stores "en". As in every language branch, the reset list below names twelve
                // counters and leaves out this row's own englishTaps.
                activity.languageCode = "en";
                activity.hindiTaps = 0;
                activity.portugueseTaps = 0;
                activity.frenchTaps = 0;
                activity.spanishTaps = 0;
                activity.italianTaps = 0;
                activity.turkishTaps = 0;
                activity.germanTaps = 0;
                activity.indonesianTaps = 0;
                activity.arabicTaps = 0;
                activity.polishTaps = 0;
                activity.koreanTaps = 0;
                activity.hebrewTaps = 0;

                // Two straight English taps give englishTaps 1 and then 2, and the second calls
                // applyLanguage; a tap on any other language row in between zeroes it again.
                activity.englishTaps++;
                if (activity.englishTaps == 2) {
                    activity.applyLanguage();
                }
                break;

            // Hindi row, index 10. It uses the full explicit repaint like the other rows, not the
            // setLanguageIcons call used for English.
            case 10:
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.englishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_selected_circle, activity.binding.hindiItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.frenchItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.portugueseItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.spanishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.italianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.turkishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.germanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.indonesianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.arabicItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.englishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_selected_large, activity.binding.hindiIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.frenchIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.portugueseIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.spanishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.italianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.turkishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.germanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.indonesianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.arabicIcon);

                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.polishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.koreanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hebrewItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.polishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.koreanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hebrewIcon);

                // "hi" for Hindi; the reset starts at englishTaps and skips hindiTaps, which is
                // counted just below.
                activity.languageCode = "hi";
                activity.englishTaps = 0;
                activity.portugueseTaps = 0;
                activity.frenchTaps = 0;
                activity.spanishTaps = 0;
                activity.italianTaps = 0;
                activity.turkishTaps = 0;
                activity.germanTaps = 0;
                activity.indonesianTaps = 0;
                activity.arabicTaps = 0;
                activity.polishTaps = 0;
                activity.koreanTaps = 0;
                activity.hebrewTaps = 0;

                // hindiTaps steps 0, 1, 2 over two consecutive Hindi taps; only the step to
                // exactly 2 applies the language.
                activity.hindiTaps++;
                if (activity.hindiTaps == 2) {
                    activity.applyLanguage();
                }
                break;

            // Portuguese row, index 11, with portugueseItem and portugueseIcon taking the selected
            // drawables.
            case 11:
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.englishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hindiItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.frenchItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_selected_circle, activity.binding.portugueseItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.spanishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.italianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.turkishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.germanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.indonesianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.arabicItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.englishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hindiIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.frenchIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_selected_large, activity.binding.portugueseIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.spanishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.italianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.turkishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.germanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.indonesianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.arabicIcon);

                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.polishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.koreanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hebrewItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.polishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.koreanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hebrewIcon);

                // "pt" for Portuguese. portugueseTaps is the one counter missing from the reset
                // list below, which lets repeated taps here build up.
                activity.languageCode = "pt";
                activity.englishTaps = 0;
                activity.hindiTaps = 0;
                activity.frenchTaps = 0;
                activity.spanishTaps = 0;
                activity.italianTaps = 0;
                activity.turkishTaps = 0;
                activity.germanTaps = 0;
                activity.indonesianTaps = 0;
                activity.arabicTaps = 0;
                activity.polishTaps = 0;
                activity.koreanTaps = 0;
                activity.hebrewTaps = 0;

                // Example: Portuguese, Portuguese gives 1 then 2 and applies "pt"; Portuguese,
                // French, Portuguese ends with portugueseTaps 1 and applies nothing.
                activity.portugueseTaps++;
                if (activity.portugueseTaps == 2) {
                    activity.applyLanguage();
                }
                break;

            // French row, index 12: frenchItem and frenchIcon are selected and the other rows
            // cleared.
            case 12:
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.englishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hindiItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_selected_circle, activity.binding.frenchItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.portugueseItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.spanishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.italianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.turkishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.germanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.indonesianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.arabicItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.englishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hindiIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_selected_large, activity.binding.frenchIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.portugueseIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.spanishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.italianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.turkishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.germanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.indonesianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.arabicIcon);

                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.polishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.koreanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hebrewItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.polishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.koreanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hebrewIcon);

                // "fr" for French. The reset below leaves out frenchTaps, so only French taps with
                // no other language tap between them add up toward the apply.
                activity.languageCode = "fr";
                activity.englishTaps = 0;
                activity.hindiTaps = 0;
                activity.portugueseTaps = 0;
                activity.spanishTaps = 0;
                activity.italianTaps = 0;
                activity.turkishTaps = 0;
                activity.germanTaps = 0;
                activity.indonesianTaps = 0;
                activity.arabicTaps = 0;
                activity.polishTaps = 0;
                activity.koreanTaps = 0;
                activity.hebrewTaps = 0;

                // The second consecutive French tap brings frenchTaps to 2 and calls
                // applyLanguage; any further French tap only increments it.
                activity.frenchTaps++;
                if (activity.frenchTaps == 2) {
                    activity.applyLanguage();
                }
                break;

            // Spanish row, index 13, the highest explicit label; any larger index skips it and
            // reaches the Italian default below.
            case 13:
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.englishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hindiItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.frenchItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.portugueseItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_selected_circle, activity.binding.spanishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.italianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.turkishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.germanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.indonesianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.arabicItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.englishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hindiIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.frenchIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.portugueseIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_selected_large, activity.binding.spanishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.italianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.turkishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.germanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.indonesianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.arabicIcon);

                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.polishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.koreanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hebrewItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.polishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.koreanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hebrewIcon);

                // "es" for Spanish, stored before the counters so it is in place for the apply on
                // the second tap.
                activity.languageCode = "es";
                activity.englishTaps = 0;
                activity.hindiTaps = 0;
                activity.portugueseTaps = 0;
                activity.frenchTaps = 0;
                activity.italianTaps = 0;
                activity.turkishTaps = 0;
                activity.germanTaps = 0;
                activity.indonesianTaps = 0;
                activity.arabicTaps = 0;
                activity.polishTaps = 0;
                activity.koreanTaps = 0;
                activity.hebrewTaps = 0;

                // spanishTaps reaches 2 only on two Spanish taps in a row, and that equality is
                // the single point where this branch applies the language.
                activity.spanishTaps++;
                if (activity.spanishTaps == 2) {
                    activity.applyLanguage();
                }
                break;

            // Italian row. Since it is the default, it also handles every index with no case
            // label, so a listener built with, say, 14 or -1 highlights Italian and stores "it".
            default:
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.englishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hindiItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.frenchItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.portugueseItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.spanishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_selected_circle, activity.binding.italianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.turkishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.germanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.indonesianItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.arabicItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.englishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hindiIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.frenchIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.portugueseIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.spanishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_selected_large, activity.binding.italianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.turkishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.germanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.indonesianIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.arabicIcon);

                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.polishItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.koreanItem);
                ViewHelper.setItemBackground(activity, R.drawable.ic_unselected_circle, activity.binding.hebrewItem);

                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.polishIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.koreanIcon);
                ViewHelper.setIconImage(activity, R.drawable.ic_unselected_large, activity.binding.hebrewIcon);

                // "it" for Italian. The reset below covers every counter except italianTaps.
                activity.languageCode = "it";
                activity.englishTaps = 0;
                activity.hindiTaps = 0;
                activity.portugueseTaps = 0;
                activity.frenchTaps = 0;
                activity.spanishTaps = 0;
                activity.turkishTaps = 0;
                activity.germanTaps = 0;
                activity.indonesianTaps = 0;
                activity.arabicTaps = 0;
                activity.polishTaps = 0;
                activity.koreanTaps = 0;
                activity.hebrewTaps = 0;

                // Two consecutive taps on any listener that reaches this branch take italianTaps
                // to 2 and apply "it", even when the two listeners carry different out-of-range
                // indices.
                activity.italianTaps++;
                if (activity.italianTaps == 2) {
                    activity.applyLanguage();
                }
                break;
        }
    }
}

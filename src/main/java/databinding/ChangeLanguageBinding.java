/*
 * Inflates the activity_change_language layout and keeps typed references to its done and back
 * buttons, and to one row and one check icon for each of thirteen languages. Only inflate can
 * build it. All lookups happen once in the private constructor, so the fields stay fixed for the
 * binding's life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belmera.digitalclock.livewallpaer.alarmclock.R;

/** View binding of layout activity_change_language, written by hand. */
public final class ChangeLanguageBinding {
    /**
     * Returned by getRoot, and the same object as mainLayout.
     */
    private final LinearLayout root;
    public final LinearLayout mainLayout;
    /**
     * Typed as plain View, so any view class may sit under these ids; only View calls such as
     * click and visibility work without a cast.
     */
    public final View doneButton;
    public final View backButton;
    /**
     * Each language has a row, found by its _row id, and a check image, found by its _icon id;
     * e.g. english_row and english_icon fill englishLayout and englishCheck.
     */
    public final LinearLayout englishLayout;
    public final ImageView englishCheck;
    public final LinearLayout hindiLayout;
    public final ImageView hindiCheck;
    public final LinearLayout portugueseLayout;
    public final ImageView portugueseCheck;
    public final LinearLayout frenchLayout;
    public final ImageView frenchCheck;
    public final LinearLayout spanishLayout;
    public final ImageView spanishCheck;
    public final LinearLayout italianLayout;
    public final ImageView italianCheck;
    public final LinearLayout turkishLayout;
    public final ImageView turkishCheck;
    public final LinearLayout germanLayout;
    public final ImageView germanCheck;
    public final LinearLayout indonesianLayout;
    public final ImageView indonesianCheck;
    public final LinearLayout arabicLayout;
    public final ImageView arabicCheck;
    public final LinearLayout polishLayout;
    public final ImageView polishCheck;
    public final LinearLayout koreanLayout;
    public final ImageView koreanCheck;
    public final LinearLayout hebrewLayout;
    public final ImageView hebrewCheck;

    /**
     * Private, so instances come only from inflate, which always supplies a freshly inflated root.
     */
    private ChangeLanguageBinding(LinearLayout root) {
        this.root = root;
        // The layout's root doubles as mainLayout, so both fields point at one view.
        mainLayout = root;
        doneButton = root.findViewById(R.id.done_button);
        backButton = root.findViewById(R.id.back_button);
        englishLayout = root.findViewById(R.id.english_row);
        englishCheck = root.findViewById(R.id.english_icon);
        hindiLayout = root.findViewById(R.id.hindi_row);
        hindiCheck = root.findViewById(R.id.hindi_icon);
        portugueseLayout = root.findViewById(R.id.portuguese_row);
        portugueseCheck = root.findViewById(R.id.portuguese_icon);
        frenchLayout = root.findViewById(R.id.french_row);
        frenchCheck = root.findViewById(R.id.french_icon);
        spanishLayout = root.findViewById(R.id.spanish_row);
        spanishCheck = root.findViewById(R.id.spanish_icon);
        italianLayout = root.findViewById(R.id.italian_row);
        italianCheck = root.findViewById(R.id.italian_icon);
        turkishLayout = root.findViewById(R.id.turkish_row);
        turkishCheck = root.findViewById(R.id.turkish_icon);
        germanLayout = root.findViewById(R.id.german_row);
        germanCheck = root.findViewById(R.id.german_icon);
        indonesianLayout = root.findViewById(R.id.indonesian_row);
        indonesianCheck = root.findViewById(R.id.indonesian_icon);
        arabicLayout = root.findViewById(R.id.arabic_row);
        arabicCheck = root.findViewById(R.id.arabic_icon);
        polishLayout = root.findViewById(R.id.polish_row);
        polishCheck = root.findViewById(R.id.polish_icon);
        koreanLayout = root.findViewById(R.id.korean_row);
        koreanCheck = root.findViewById(R.id.korean_icon);
        hebrewLayout = root.findViewById(R.id.hebrew_row);
        hebrewCheck = root.findViewById(R.id.hebrew_icon);
    }

    public static ChangeLanguageBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes wait until it is attached. The layout
        // root must be a LinearLayout, or the cast throws ClassCastException.
        return new ChangeLanguageBinding((LinearLayout) inflater.inflate(R.layout.activity_change_language, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

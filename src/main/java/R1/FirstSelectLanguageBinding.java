/*
 * Inflates activity_first_select_language and looks up every view the language screen needs
 * exactly once. The activity then reads the done button and each language's row and icon as fields
 * instead of calling findViewById itself.
 */
package R1;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belmera.digitalclock.livewallpaer.alarmclock.R;

/** View binding of layout activity_first_select_language, written by hand. */
public final class FirstSelectLanguageBinding {
    /**
     * root and mainLayout hold the same LinearLayout; getRoot hands it out.
     */
    private final LinearLayout root;
    public final LinearLayout mainLayout;
    /**
     * Typed as View, so any widget with id done_button fits, and callers that need more than a
     * View must cast it.
     */
    public final View doneButton;
    public final LinearLayout englishItem;
    public final ImageView englishIcon;
    public final LinearLayout hindiItem;
    public final ImageView hindiIcon;
    public final LinearLayout portugueseItem;
    public final ImageView portugueseIcon;
    public final LinearLayout frenchItem;
    public final ImageView frenchIcon;
    public final LinearLayout spanishItem;
    public final ImageView spanishIcon;
    public final LinearLayout italianItem;
    public final ImageView italianIcon;
    public final LinearLayout turkishItem;
    public final ImageView turkishIcon;
    public final LinearLayout germanItem;
    public final ImageView germanIcon;
    public final LinearLayout indonesianItem;
    public final ImageView indonesianIcon;
    public final LinearLayout arabicItem;
    public final ImageView arabicIcon;
    public final LinearLayout polishItem;
    public final ImageView polishIcon;
    public final LinearLayout koreanItem;
    public final ImageView koreanIcon;
    public final LinearLayout hebrewItem;
    public final ImageView hebrewIcon;

    /**
     * Each lookup searches the whole inflated tree. An id absent from the layout leaves its field
     * null, and a view of another type makes the assignment throw ClassCastException.
     */
    private FirstSelectLanguageBinding(LinearLayout root) {
        this.root = root;
        mainLayout = root;
        doneButton = root.findViewById(R.id.done_button);
        englishItem = root.findViewById(R.id.english_row);
        englishIcon = root.findViewById(R.id.english_icon);
        hindiItem = root.findViewById(R.id.hindi_row);
        hindiIcon = root.findViewById(R.id.hindi_icon);
        portugueseItem = root.findViewById(R.id.portuguese_row);
        portugueseIcon = root.findViewById(R.id.portuguese_icon);
        frenchItem = root.findViewById(R.id.french_row);
        frenchIcon = root.findViewById(R.id.french_icon);
        spanishItem = root.findViewById(R.id.spanish_row);
        spanishIcon = root.findViewById(R.id.spanish_icon);
        italianItem = root.findViewById(R.id.italian_row);
        italianIcon = root.findViewById(R.id.italian_icon);
        turkishItem = root.findViewById(R.id.turkish_row);
        turkishIcon = root.findViewById(R.id.turkish_icon);
        germanItem = root.findViewById(R.id.german_row);
        germanIcon = root.findViewById(R.id.german_icon);
        indonesianItem = root.findViewById(R.id.indonesian_row);
        indonesianIcon = root.findViewById(R.id.indonesian_icon);
        arabicItem = root.findViewById(R.id.arabic_row);
        arabicIcon = root.findViewById(R.id.arabic_icon);
        polishItem = root.findViewById(R.id.polish_row);
        polishIcon = root.findViewById(R.id.polish_icon);
        koreanItem = root.findViewById(R.id.korean_row);
        koreanIcon = root.findViewById(R.id.korean_icon);
        hebrewItem = root.findViewById(R.id.hebrew_row);
        hebrewIcon = root.findViewById(R.id.hebrew_icon);
    }

    /**
     * No parent is passed, so the root's layout_ attributes are not applied against a container.
     * The cast fails if the layout's root is not a LinearLayout.
     */
    public static FirstSelectLanguageBinding inflate(LayoutInflater inflater) {
        return new FirstSelectLanguageBinding((LinearLayout) inflater.inflate(R.layout.activity_first_select_language, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Opens the LanguagePrefs store once at construction. getLanguage returns the saved code, or "en"
 * when none was saved.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app language chosen on the language screens, under "lan". */
public final class PrefManager {
    public final SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("LanguagePrefs", Context.MODE_PRIVATE);
    }

    public String getLanguage() {
        return preferences.getString("lan", "en");
    }
}

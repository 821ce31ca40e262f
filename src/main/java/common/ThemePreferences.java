/*
 * Reads the app's look from three separate preference files: "DarkTheme" for dark mode,
 * "ThemePreference" for the theme choice and "Prefs" for the week order. Text and background
 * colours follow from dark mode. Every call reads the store again, so a saved change is seen at
 * once.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import java.util.Calendar;

/** The app's look settings: dark theme ("DarkTheme"), theme choice ("ThemePreference") and the "Prefs" store. */
public class ThemePreferences {
    public final SharedPreferences mSharedPrefs;
    private final Context context;

    public ThemePreferences(Context context) {
        this.context = context;
        this.mSharedPrefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    public Context getContext() { return context; }

    public SharedPreferences getPrefs() { return mSharedPrefs; }

    public boolean isDarkMode() {
        // Only the exact text "true" counts, and a missing value defaults to "false", which means
        // light.
        return "true".equals(context.getSharedPreferences("DarkTheme", Context.MODE_PRIVATE).getString("DarkTheme", "false"));
    }

    public boolean isLightTheme() { return !isDarkMode(); }

    public boolean isUsingSystemTheme() {
        return "system_default".equals(context.getSharedPreferences("ThemePreference", Context.MODE_PRIVATE)
                .getString("selected_theme", "system_default"));
    }

    public int getTextColor() { return isDarkMode() ? Color.WHITE : 0xFF333333; }

    public int getBackgroundColor() { return isDarkMode() ? Color.BLACK : Color.WHITE; }

    /** Sunday first in week lists. */
    public boolean isWeekOrderReversed() {
        // With no saved choice, the default locale decides, e.g. true where weeks start on Sunday.
        return mSharedPrefs.getBoolean("sunday_first", Calendar.getInstance().getFirstDayOfWeek() == Calendar.SUNDAY);
    }
}

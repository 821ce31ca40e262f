/*
 * Drives Setting_Activity through its dialogs and checks what they persist. The theme dialog
 * writes the chosen key and a dark flag to two preference files and sets AppCompat's default night
 * mode. The rate dialog hides the rate row once a star rating is submitted. The language screen
 * must stop its pulsing animator when it is closed. Tests reopen the activity to read stored state
 * rather than the live views.
 */
package settings

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.animation.ValueAnimator
import androidx.appcompat.app.AppCompatDelegate
import com.belmera.digitalclock.livewallpaer.alarmclock.Language.Change_Language
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Setting_Activity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Values are read as strings, so the dark flag is expected as the text true or false.
     */
    private fun pref(file: String, key: String) = app.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null)
    private fun open() = Robolectric.buildActivity(Setting_Activity::class.java).setup().get()
    private fun latestDialog() = ShadowDialog.getLatestDialog() as Dialog

    /** Activities of earlier test classes stay registered with AppCompat; a night-mode change would recreate them. */
    @Before
    fun forgetOtherActivities() {
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
    }

    /**
     * Each call opens a new activity, so a test can change the theme twice in a row from a fresh
     * screen.
     */
    private fun chooseTheme(row: Int): Setting_Activity {
        val activity = open()
        activity.findViewById<View>(R.id.themeLayout).performClick()
        latestDialog().findViewById<View>(row).performClick()
        // Idling lets work posted by the click run before preferences and night mode are read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun darkRowStoresThemeAndSwitchesNightMode() {
        chooseTheme(R.id.darkModeLayout)
        assertEquals("dark", pref("ThemePreference", "selected_theme"))
        assertEquals("true", pref("DarkTheme", "DarkTheme"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // A newly opened activity must read back the stored theme and show the dark_off_ string as
        // its theme label.
        assertEquals(app.getString(R.string.dark_off_), open().themeText.text.toString())
    }

    @Test
    fun lightAndSystemRowsStoreTheirKeyAndDayMode() {
        for ((row, key) in listOf(R.id.lightModeLayout to "light", R.id.systemDefaultLayout to "system_default")) {
            // Choosing dark first makes each row cause a real change, so MODE_NIGHT_NO shows the
            // row set it and is not left over from the default.
            chooseTheme(R.id.darkModeLayout)
            chooseTheme(row)
            assertEquals(key, pref("ThemePreference", "selected_theme"))
            assertEquals("false", pref("DarkTheme", "DarkTheme"))
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        }
    }

    @Test
    fun rateRowShowsUntilAStarRatingIsSubmitted() {
        val activity = open()
        assertEquals(View.VISIBLE, activity.rateLayout.visibility)
        activity.rateLayout.performClick()
        val dialog = latestDialog()
        dialog.findViewById<View>(R.id.star5).performClick()
        // A star is picked before submitting; the stored rate value false then hides the row on
        // the next open.
        dialog.findViewById<View>(R.id.RateLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("false", pref("Rating", "rate"))
        assertEquals(View.GONE, open().rateLayout.visibility)
    }

    @Test
    fun submitWithoutStarKeepsTheRateRow() {
        val activity = open()
        activity.rateLayout.performClick()
        // Submitting with no star writes nothing to the Rating file, so the row stays visible.
        latestDialog().findViewById<View>(R.id.RateLayout).performClick()
        assertEquals(null, pref("Rating", "rate"))
        assertEquals(View.VISIBLE, open().rateLayout.visibility)
    }

    @Test
    fun languageScreenStopsItsPulseWhenClosed() {
        ShadowChoreographer.setPaused(true) // frames wait for the clock, so the pulse is still running
        // The static getCurrentAnimationsCount is reached by reflection; the count is taken before
        // opening, so animators started elsewhere do not affect the check.
        val animations = { ValueAnimator::class.java.getMethod("getCurrentAnimationsCount").invoke(null) as Int }
        val running = animations()
        val language = Robolectric.buildActivity(Change_Language::class.java).setup()
        // Opening the language screen must start exactly one animator.
        assertEquals(running + 1, animations())
        language.get().binding.backButton.performClick()
        // After the back click the lifecycle is driven through pause, stop and destroy, and the
        // count must then be back at the baseline.
        language.pause().stop().destroy()
        assertEquals(running, animations())
    }
}

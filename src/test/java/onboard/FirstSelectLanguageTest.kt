/*
 * Exercises the first-run language screen. A row click stages a language code on the activity. The
 * done button applies that code to the default Locale, saves it, and starts the next screen. The
 * default Locale is process-wide, so it is put back after each test.
 */
package onboard

import android.content.Context
import android.view.View
import com.belmera.digitalclock.livewallpaer.alarmclock.Language.FirstSelect_Language
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Home_Screen_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.PermissionNew_Activity
import com.google.android.gms.internal.measurement.AppHelpers
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstSelectLanguageTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(FirstSelect_Language::class.java).setup().get()

    @After
    fun resetLocale() = Locale.setDefault(Locale.US)

    private fun confirm(): String {
        activity.binding.doneButton.performClick()
        // nextStartedActivity removes the intent it returns, so each call sees only the start
        // caused by this click.
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun pickedRowIsAppliedThenPermissionIntro() {
        // The click only stages French; the done click applies it. With the guide flag left as it
        // is, done leads to the permission intro.
        activity.binding.frenchItem.performClick()
        assertEquals(PermissionNew_Activity::class.java.name, confirm())
        assertEquals("fr", Locale.getDefault().language)
        assertEquals("fr", AppHelpers.savedLanguage(activity))
    }

    @Test
    fun eachRowStagesItsOwnLanguage() {
        val b = activity.binding
        // Hebrew and Indonesian are expected as iw and in, not he and id.
        val rows = mapOf<View, String>(
            b.englishItem to "en", b.hindiItem to "hi", b.portugueseItem to "pt", b.frenchItem to "fr",
            b.spanishItem to "es", b.italianItem to "it", b.turkishItem to "tr", b.germanItem to "de",
            b.indonesianItem to "in", b.arabicItem to "ar", b.polishItem to "pl", b.koreanItem to "ko", b.hebrewItem to "iw",
        )
        for ((row, code) in rows) {
            row.performClick()
            assertEquals(code, activity.languageCode)
        }
    }

    @Test
    fun afterTheGuideConfirmGoesHome() {
        // commit writes synchronously, so the activity reads IsGuide false when done is clicked
        // and goes straight home.
        activity.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("IsGuide", false).commit()
        assertEquals(Home_Screen_Activity::class.java.name, confirm())
    }
}

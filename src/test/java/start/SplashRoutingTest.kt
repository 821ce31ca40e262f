/*
 * Checks which activity the launcher splash screen starts, based on three preference flags: a
 * language-screen marker, whether a language was chosen, and the guide flag. The helper writes the
 * flags and builds the launcher activity. It then either waits past the timer or taps twice, and
 * returns the started activity's short class name.
 */
package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash goes on by its flags once its 4 s pass, or at the second tap. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pkg = "com.belmera.digitalclock.livewallpaer.alarmclock"

    private fun next(langScreen: String?, languageChosen: Boolean, guide: Boolean, taps: Int = 0): String {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The splash class is taken from the manifest's launcher intent rather than named in the
        // test.
        val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        // Work already queued on the main looper runs before the flags are written.
        shadowOf(Looper.getMainLooper()).idle()
        // The marker is stored as a string, and putString with null removes the key.
        app.getSharedPreferences("Is_Lang_Screen", 0).edit().putString("Is_Lang_Screen", langScreen).commit()
        app.getSharedPreferences("SETLANG", 0).edit().putBoolean("color", languageChosen).commit()
        app.getSharedPreferences("AppPreferences", 0).edit().putBoolean("IsGuide", guide).commit()
        val splash = Robolectric.buildActivity(type, launch).setup().get()
        // The touch area is looked up by its resource name in the app's package.
        val touch = splash.findViewById<android.view.View>(app.resources.getIdentifier("mainTouchArea", "id", pkg))
        repeat(taps) { touch.performClick() }
        // With fewer than two taps the looper is advanced 5 s, past the 4 s delay; with two taps
        // no time passes, so the start must come from the taps.
        if (taps < 2) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val started: Intent? = shadowOf(splash).nextStartedActivity
        // shortClassName is relative to the package, hence the leading dot in the expected names.
        return started!!.component!!.shortClassName
    }

    @Test
    fun firstRunOpensTheLanguageChoice() {
        // Marker true with no language chosen leads to the language choice, whatever the guide
        // flag.
        assertEquals(".Language.FirstSelect_Language", next("true", languageChosen = false, guide = true))
    }

    @Test
    fun laterRunsOpenThePermissionIntroOrHome() {
        assertEquals(".activities.PermissionNew_Activity", next("true", languageChosen = true, guide = true))
        // Marker false with the guide flag off skips straight to home.
        assertEquals(".activities.Home_Screen_Activity", next("false", languageChosen = false, guide = false))
    }

    @Test
    fun secondTapGoesOnAtOnce() {
        assertEquals(".activities.PermissionNew_Activity", next("false", languageChosen = false, guide = true, taps = 2))
    }
}

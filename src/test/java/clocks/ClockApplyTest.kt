/*
 * Opens each clock preview screen with a PAGE_INDEX extra, clicks its apply control and checks two
 * results. The next started activity must be the live-wallpaper change intent naming the matching
 * wallpaper service. The page's style values must land in the MyPreferences store. The apply
 * helper builds the screen, clicks and returns the started intent, and assertChooser checks that
 * intent. Two further tests cover the font kept after opening Customise and the analog options
 * dialog's swatches.
 */
package clocks

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.services.CustomWallpaperService
import com.belmera.digitalclock.livewallpaer.alarmclock.services.TriangularClockWallpaperService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** Apply on each clock screen stores the style in MyPreferences and opens the live-wallpaper chooser. */
@RunWith(RobolectricTestRunner::class)
class ClockApplyTest {
    /**
     * Mode 0 is Context.MODE_PRIVATE; this is the store read back after each click.
     */
    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("MyPreferences", 0)

    /**
     * Runs before every test so Settings.canDrawOverlays reports the permission as granted while
     * the screens run.
     */
    @Before
    fun overlayAllowed() = ShadowSettings.setCanDrawOverlays(true)

    /**
     * The click must start an activity before this returns: nextStartedActivity gives null
     * otherwise, and the non-null Intent return type makes that throw.
     */
    private fun <T : Activity> apply(cls: Class<T>, page: Int, button: Int): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls).putExtra("PAGE_INDEX", page)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        activity.findViewById<View>(button).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun assertChooser(next: Intent, service: Class<*>) {
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, next.action)
        // The !! turns a missing component extra into a failure before any class name is compared.
        val component = next.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!
        assertEquals(service.name, component.className)
    }

    @Test
    fun digitalApplyStoresPageDefaults() {
        val next = apply(Digital_Preview_Activity::class.java, 3, R.id.preview_apply_button)
        assertChooser(next, CustomWallpaperService::class.java)
        // The getters' defaults (-1, null, 0) are values none of the expected results can equal,
        // so a key the click did not write fails instead of matching by accident.
        assertEquals(3, prefs.getInt("PAGE_INDEX", -1))
        assertEquals("MMMM dd, yyyy", prefs.getString("DATE_FORMAT", null))
        assertEquals("12 Hours", prefs.getString("TIME_FORMAT", null))
        assertEquals(R.drawable.background, prefs.getInt("BACKGROUND_RES_ID", 0))
        assertEquals(R.font.lato_bold, prefs.getInt("DATE_FONT_TYPE", 0))
    }

    @Test
    fun nightApplyStoresPageDefaults() {
        val next = apply(Night_Preview_Activity::class.java, 8, R.id.preview_apply_button)
        assertChooser(next, CustomWallpaperService::class.java)
        assertEquals(8, prefs.getInt("PAGE_INDEX", -1))
        assertEquals("dd MMMM, yyyy", prefs.getString("DATE_FORMAT", null))
        assertEquals("12 Hours", prefs.getString("TIME_FORMAT", null))
    }

    @Test
    fun analogApplyStoresPageDefaults() {
        // On MainActivity3 the bottomTab view is clicked as the apply control, and the chooser
        // must name TriangularClockWallpaperService.
        val next = apply(MainActivity3::class.java, 5, R.id.bottomTab)
        assertChooser(next, TriangularClockWallpaperService::class.java)
        assertEquals(5, prefs.getInt("PAGE_INDEX", -1))
        assertEquals(R.drawable.background, prefs.getInt("BACKGROUND_RES_ID", 0))
        assertEquals(R.font.abeezee, prefs.getInt("DATE_FONT_TYPE", 0))
    }

    /** Opening Customise preselects the font the page shows, so applying after it keeps the page's font. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun applyAfterCustomiseKeepsThePageFont() {
        // Both screens start on page 3, whose applied font is lato_bold in
        // digitalApplyStoresPageDefaults; the loop expects that same font after Customise has been
        // opened.
        for (cls in listOf(Digital_Preview_Activity::class.java, Night_Preview_Activity::class.java)) {
            val intent = Intent(RuntimeEnvironment.getApplication(), cls).putExtra("PAGE_INDEX", 3)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            activity.findViewById<View>(R.id.preview_customize_button).performClick()
            // Idling the main looper runs whatever the Customise click posted before Apply is
            // clicked.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            activity.findViewById<View>(R.id.preview_apply_button).performClick()
            assertEquals(cls.simpleName, R.font.lato_bold, prefs.getInt("DATE_FONT_TYPE", 0))
        }
    }

    /** The analog options dialog's own swatches show the colours, and a picked one moves to the front. */
    @Test
    fun analogSwatchesShowThePickedColours() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity3::class.java)
        // No PAGE_INDEX is passed here; bottomTabRight opens the options dialog, which is read
        // back through ShadowDialog.
        Robolectric.buildActivity(MainActivity3::class.java, intent).setup().get().findViewById<View>(R.id.bottomTabRight).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.color3).performClick()
        dialog.findViewById<View>(R.id.color22).performClick()
        // color3 is clicked before color22, and afterwards the checks read color1's image tint and
        // color11's background tint.
        assertEquals(Color.GREEN, dialog.findViewById<ImageView>(R.id.color1).imageTintList!!.defaultColor)
        assertEquals(Color.BLUE, dialog.findViewById<View>(R.id.color11).backgroundTintList!!.defaultColor)
    }
}

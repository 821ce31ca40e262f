/*
 * Checks the home screen's navigation and exit flow. Each home button must start the activity it
 * names. Back opens a rating dialog whose stars switch between two layouts, and its exit button
 * finishes the activity.
 */
package onboard

import android.view.View
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Home_Screen_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeScreenActivityTest {
    @Test
    fun eachHomeButtonStartsTheScreenItNames() {
        val activity = Robolectric.buildActivity(Home_Screen_Activity::class.java).setup().get()
        val targets = mapOf(
            R.id.home_settings to "Setting_Activity", R.id.home_digital to "Digital_Clock_Activity",
            R.id.home_analog to "AnalogClockActivity", R.id.home_alarm to "MainActivity",
            R.id.home_night to "Night_Preview_Activity",
        )
        // One activity serves every click; nextStartedActivity pops the queue, so each assertion
        // sees only the screen started by that click.
        for ((id, screen) in targets) {
            activity.findViewById<View>(id).performClick()
            // Only the last segment of the class name is compared, so the package of each target
            // does not matter.
            assertEquals(screen, shadowOf(activity).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
        }
    }

    @Test
    fun backOpensRateDialogWhoseStarsPickRateOrFeedback() {
        val activity = Robolectric.buildActivity(Home_Screen_Activity::class.java).setup().get()
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        val rating = dialog.findViewById<View>(R.id.ratingLayout)
        val summary = dialog.findViewById<View>(R.id.summaryLayout)

        // A two-star pick hides the rating layout and shows the summary layout; the four-star pick
        // below switches them back, so one dialog can move both ways.
        dialog.findViewById<View>(R.id.star2).performClick()
        assertEquals(View.GONE, rating.visibility)
        assertEquals(View.VISIBLE, summary.visibility)

        dialog.findViewById<View>(R.id.star4).performClick()
        assertEquals(View.VISIBLE, rating.visibility)
        assertEquals(View.GONE, summary.visibility)

        // Exit in the dialog finishes the home activity itself, not just the dialog.
        dialog.findViewById<View>(R.id.btnExit).performClick()
        assertTrue(activity.isFinishing)
    }
}

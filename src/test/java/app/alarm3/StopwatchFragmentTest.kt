/*
 * Walks the stopwatch page through start, lap, pause and reset in one Robolectric test. After each
 * step it checks the shared StopwatchState and the time view's text. MainActivity opens at tab 2
 * through an intent extra, and the controller drives its lifecycle to show that the service starts
 * on pause.
 */
package app.alarm3

import android.Manifest
import android.content.Intent
import adapters.ViewPagerAdapter
import org.robolectric.RuntimeEnvironment
import app.helpers.StopwatchState
import app.helpers.StopwatchStatus
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.services.StopwatchService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StopwatchFragmentTest {
    @Test
    fun startLapPauseAndReset() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("open_tab", 2)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        val page = (activity.binding.viewPager.adapter as ViewPagerAdapter).fragments[2] as StopwatchFragment
        page.binding.stopwatchStartStop.performClick()
        assertEquals(StopwatchStatus.RUNNING, StopwatchState.status)
        // A short wait, so the first lap ends with a time above zero, as checked below.
        Thread.sleep(100)
        page.binding.stopwatchLap.performClick()
        // the finished first lap and the running second one
        assertEquals(listOf(2, 1), StopwatchState.laps.map { it.id })
        assertTrue(StopwatchState.laps[1].lapTime > 0)
        controller.pause()
        // Pausing the activity while the stopwatch runs must start StopwatchService.
        assertEquals(StopwatchService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        // the shortcut on a running stopwatch leaves it running
        val shortcut = Intent(intent).setAction("com.belmera.digitalclock.livewallpaer.alarmclock.TOGGLE_STOPWATCH").putExtra("toggle_stopwatch", true)
        // The shortcut activity runs its whole lifecycle and is destroyed; only the state it
        // leaves behind is checked.
        Robolectric.buildActivity(MainActivity::class.java, shortcut).setup().pause().stop().destroy()
        assertEquals(StopwatchStatus.RUNNING, StopwatchState.status)
        controller.resume()
        page.binding.stopwatchStartStop.performClick()
        assertEquals(StopwatchStatus.PAUSED, StopwatchState.status)
        // paused, the time keeps the running format (no hours under an hour)
        assertTrue(Regex("\\d\\d:\\d\\d\\.\\d\\d").matches(page.binding.timeView.text))
        // Runs the work posted on the main looper, here and again after reset, so the checks see
        // settled views.
        ShadowLooper.idleMainLooper()
        page.binding.stopwatchReset.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(StopwatchStatus.STOPPED, StopwatchState.status)
        assertTrue(StopwatchState.laps.isEmpty())
        // Reset clears the laps and brings the display back to zero.
        assertEquals("00:00.00", page.binding.timeView.text.toString())
    }
}

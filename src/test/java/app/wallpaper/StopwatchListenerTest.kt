/*
 * Checks StopwatchService's StopwatchState listener: ticks set its notification title at a limited
 * rate, and a stop status ends the service and removes the listener.
 */
package app.wallpaper

import android.app.Notification
import app.helpers.StopwatchState
import app.helpers.StopwatchStatus
import com.belmera.digitalclock.livewallpaer.alarmclock.services.StopwatchService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StopwatchListenerTest {
    private fun title(service: StopwatchService) = shadowOf(service.notificationManager).getNotification(10001)
        .extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    @Test
    fun ticksReachTheNotificationAtMostTwiceASecondAndStopEndsTheService() {
        // Cleared first, so the only listener is the one the service adds on create.
        StopwatchState.listeners.clear()
        val controller = Robolectric.buildService(StopwatchService::class.java).create()
        val service = controller.get()
        StopwatchState.listeners.forEach { it.onTick(61230, 0, false) }
        // 61230 ms is 1 min 1.23 s, shown as 01:01.23.
        assertEquals("01:01.23", title(service))
        StopwatchState.listeners.forEach { it.onTick(61240, 10, false) }
        // A tick 10 ms later is dropped, so the title keeps the earlier time.
        assertEquals("01:01.23", title(service))

        StopwatchState.setStatus(StopwatchStatus.STOPPED)
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
        assertTrue(StopwatchState.listeners.isEmpty())
    }
}

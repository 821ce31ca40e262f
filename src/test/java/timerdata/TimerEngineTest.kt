/*
 * Tests the timer engine through its public entry points. EventBus start, pause and reset events
 * change the stored TimerState and start or stop TimerService. The main looper is advanced so
 * running timers finish. IntentHandlerActivity turns AlarmClock intents into timers, alarms and
 * dismissals. State is always read back from the DAO, so each assertion checks what was persisted.
 */
package timerdata

import alarmdata.AlarmDatabase
import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.AlarmClock
import app.alarm2.getAlarmRepository
import app.alarm2.getTimerRepository
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.IntentHandlerActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState
import com.belmera.digitalclock.livewallpaer.alarmclock.services.TimerService
import models.PauseTimerEvent
import models.ResetTimerEvent
import models.StartTimerEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerEngineTest {
    private val app = RuntimeEnvironment.getApplication()
    private val nm get() = app.getSystemService(NotificationManager::class.java)

    /** Earlier test classes leave screens subscribed to the bus (a timer list reloading through its old app) and their alarm database open. */
    @Before
    fun fresh() {
        // Granting notifications lets finished timers post the alerts the tests read back.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Setting the static default instance to null makes the next EventBus.getDefault build a
        // new bus with no subscribers.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        AlarmDatabase.instance = null
    }

    private fun add(seconds: Int): Int {
        var id = 0L
        // A null id lets the database assign one; the id arrives through the callback and is read
        // right after the call, so the callback must have run by then.
        getTimerRepository(app).insertOrUpdateTimer(Timer(null, seconds, TimerState.Idle, false, "content://beep", "Beep", "Tea", 1, null)) { id = it }
        return id.toInt()
    }

    /**
     * Reads the state straight from the DAO rather than through the repository.
     */
    private fun state(id: Int) = TimerRepository.dao(app).getTimer(id)!!.state

    @Test
    fun startedTimerRunsItsServiceAndNotifiesThenPausesAndResets() {
        val id = add(90)
        EventBus.getDefault().post(StartTimerEvent(id, 90_000))
        // The first value stays the full 90 000 ms and the second is the remaining time, which the
        // pause event below sets to 40 000.
        assertEquals(TimerState.Running(90_000, 90_000), state(id))
        val started = shadowOf(app).nextStartedService
        assertEquals(TimerService::class.java.name, started.component!!.className)
        // The service is created and started by hand from the captured intent, because Robolectric
        // only records the startService call.
        val service = Robolectric.buildService(TimerService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(TimerService.NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)

        EventBus.getDefault().post(PauseTimerEvent(id, 40_000))
        assertEquals(TimerState.Paused(90_000, 40_000), state(id))
        // With no timer left running, pausing stops the service.
        assertEquals(TimerService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        EventBus.getDefault().post(ResetTimerEvent(id))
        assertEquals(TimerState.Idle, state(id))
    }

    @Test
    fun aDurationEditedWhileRunningIsKept() {
        val id = add(90)
        EventBus.getDefault().post(StartTimerEvent(id, 90_000))
        getTimerRepository(app).updateTimer(TimerRepository.dao(app).getTimer(id)!!.copy(seconds = 30)) {}
        // Two seconds of ticking must not write the old 90 s duration back over the 30 s edit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(30, TimerRepository.dao(app).getTimer(id)!!.seconds)
    }

    @Test
    fun finishedTimersAlertAndAreDismissedThroughTheIntent() {
        val (a, b) = add(2) to add(2)
        EventBus.getDefault().post(StartTimerEvent(a, 2_000))
        EventBus.getDefault().post(StartTimerEvent(b, 2_000))
        // Three seconds of looper time passes both 2 s timers, so both finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf(TimerState.Finished, TimerState.Finished), listOf(state(a), state(b)))
        assertNotNull(shadowOf(nm).getNotification(a))

        val one = Intent(AlarmClock.ACTION_DISMISS_TIMER).putExtra("timer_id", a)
        // The handler activity finishes right after handling the intent.
        assertTrue(Robolectric.buildActivity(IntentHandlerActivity::class.java, one).setup().get().isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the timer named by timer_id is reset; b stays Finished with its alert.
        assertEquals(listOf(TimerState.Idle, TimerState.Finished), listOf(state(a), state(b)))
        assertNull(shadowOf(nm).getNotification(a))

        // Without timer_id, the dismiss applies to the remaining finished timer, b.
        Robolectric.buildActivity(IntentHandlerActivity::class.java, Intent(AlarmClock.ACTION_DISMISS_TIMER)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TimerState.Idle, state(b))
    }

    @Test
    fun aFinishedTimerRingsInTimerModeAndItsStopEndsIt() {
        // Registers playback info for the sound URI, with a 1000 ms duration and no preparation
        // delay, so ShadowMediaPlayer can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, android.net.Uri.parse("content://beep")), ShadowMediaPlayer.MediaInfo(1000, 0))
        // The timer sound is also read from the Prefs file under timer_sound_uri.
        app.getSharedPreferences("Prefs", 0).edit().putString("timer_sound_uri", "content://beep").apply()
        val id = add(2)
        EventBus.getDefault().post(StartTimerEvent(id, 2_000))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The ringing screen is built from the notification's full-screen intent, which checks
        // what that notification carries.
        val ring = shadowOf(shadowOf(nm).getNotification(id).fullScreenIntent).savedIntent
        val screen = Robolectric.buildActivity(AlarmPreviewActivity::class.java, ring).setup().get()
        // isAlarmReminder false marks timer mode, and the sound must already be playing.
        assertTrue(!screen.isAlarmReminder && screen.mediaPlayer!!.isPlaying)
        screen.binding.reminderStop.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TimerState.Idle, state(id))
        assertNull(shadowOf(nm).getNotification(id))
    }

    @Test
    fun setTimerAndSetAlarmIntentsMakeThem() {
        val timer = Intent(AlarmClock.ACTION_SET_TIMER).putExtra(AlarmClock.EXTRA_LENGTH, 60).putExtra(AlarmClock.EXTRA_MESSAGE, "Eggs")
        assertTrue(Robolectric.buildActivity(IntentHandlerActivity::class.java, timer).setup().get().isFinishing)
        val made = TimerRepository.dao(app).getTimers().single()
        // EXTRA_LENGTH is taken in seconds and stored as is, 60, together with the message as
        // label.
        assertEquals(listOf(60, "Eggs"), listOf(made.seconds, made.label))
        assertTrue(made.state is TimerState.Running)

        val alarm = Intent(AlarmClock.ACTION_SET_ALARM).putExtra(AlarmClock.EXTRA_HOUR, 7).putExtra(AlarmClock.EXTRA_MINUTES, 30)
            .putExtra(AlarmClock.EXTRA_DAYS, arrayListOf(java.util.Calendar.MONDAY, java.util.Calendar.SUNDAY))
        Robolectric.buildActivity(IntentHandlerActivity::class.java, alarm).setup()
        val saved = getAlarmRepository(app).getAlarms().single()
        // 7:30 becomes 7 * 60 + 30 = 450 minutes; Monday and Sunday map to bits 1 and 64, giving
        // days 65.
        assertEquals(listOf(450, 1 or 64), listOf(saved.timeInMinutes, saved.days))
        // Saving the alarm through the intent also schedules it.
        assertNotNull(shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).peekNextScheduledAlarm())

        assertTrue(Robolectric.buildActivity(IntentHandlerActivity::class.java, Intent(AlarmClock.ACTION_DISMISS_ALARM)).setup().get().isFinishing)
        // ACTION_DISMISS_ALARM is passed on as a broadcast carrying the saved alarm's id, so the
        // latest broadcast is checked.
        val dismiss = shadowOf(app).broadcastIntents.last()
        assertEquals(saved.id, dismiss.getIntExtra("alarm_id", -1))
    }
}

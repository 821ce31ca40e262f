/*
 * Exercises the ringing flow for alarms stored in a fresh database. ring() inserts an alarm for
 * the current minute and fires AlarmReceiver with its id. It then builds AlarmPreviewActivity from
 * the full-screen intent of the notification posted under that id. The tests stop the ringing from
 * the screen, through DismissAlarmReceiver, through the dismiss-alarm intent and through the
 * snooze action. Each checks the sound, the screen and the next AlarmReceiver alarm left in
 * AlarmManager.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.AlarmClock
import android.widget.NumberPicker
import alarmdata.AlarmDatabase
import app.alarm2.getAlarmRepository
import app.alarm2.scheduleAlarm
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.belmera.digitalclock.livewallpaer.alarmclock.receivers.AlarmReceiver
import com.belmera.digitalclock.livewallpaer.alarmclock.receivers.DismissAlarmReceiver
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RingScreenTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val am get() = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val nm get() = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val sound = Uri.parse("content://media/internal/audio/media/7")

    @Before
    fun fresh() {
        AlarmDatabase.instance = null
        ctx.deleteDatabase("alarms.db")
        // Registers the shared alarm sound with ShadowMediaPlayer, 1000 ms long and ready at once,
        // so alarms using it can play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ctx, sound), ShadowMediaPlayer.MediaInfo(1000, 0))
    }

    @After
    fun close() { AlarmPreviewActivity.ringing = null }

    /**
     * Depth-first search of the view tree for the first NumberPicker; it returns null when none is
     * found.
     */
    private fun picker(v: android.view.View): NumberPicker? = v as? NumberPicker
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { picker(g.getChildAt(it)) } }

    private fun now() = Calendar.getInstance().let { it[Calendar.HOUR_OF_DAY] * 60 + it[Calendar.MINUTE] }

    private fun ring(days: Int): Pair<Alarm, AlarmPreviewActivity> {
        // The alarm time is the current minute of the day, the same minute in which AlarmReceiver
        // is called below.
        val alarm = Alarm(0, now(), days, true, true, "Beep", sound.toString(), "Work")
        alarm.id = getAlarmRepository(ctx).insert(alarm)
        AlarmReceiver().onReceive(ctx, Intent().putExtra("alarm_id", alarm.id))
        // The notification is looked up by the alarm id, so the receiver must post it under that
        // id.
        val full = shadowOf(shadowOf(nm).getNotification(alarm.id).fullScreenIntent).savedIntent
        return alarm to Robolectric.buildActivity(AlarmPreviewActivity::class.java, full).setup().get()
    }

    @Test
    fun dismissOnTheRingingScreenStopsSoundAndVibration() {
        val (_, screen) = ring(-1)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertArrayEquals(longArrayOf(500, 500), shadowOf(ctx.getSystemService(android.os.Vibrator::class.java)).pattern)
        screen.binding.dismissLabel.performClick()
        assertTrue(screen.isFinishing)
        assertNull(screen.mediaPlayer)
    }

    @Test
    fun aSoundThatCannotBePlayedRingsTheDefaultAlarmSound() {
        val default = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        // Only the default alarm URI gets media info here; the alarm's own URI gets none, so the
        // shadow player cannot use it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ctx, default), ShadowMediaPlayer.MediaInfo(1000, 0))
        val alarm = Alarm(0, now(), -1, true, true, "Gone", "content://media/internal/audio/media/404", "Work")
        alarm.id = getAlarmRepository(ctx).insert(alarm)
        val screen = Robolectric.buildActivity(AlarmPreviewActivity::class.java, Intent().putExtra("alarm_id", alarm.id)).setup().get()
        assertEquals(DataSource.toDataSource(ctx, default), screen.mediaPlayer?.let { shadowOf(it).dataSource })
        assertTrue(screen.mediaPlayer!!.isPlaying)
        screen.dismissAlarm()
    }

    @Test
    fun dismissReceiverClosesTheRingingScreen() {
        // 31 sets the low five day bits, and a repeating alarm that just rang must next be
        // scheduled more than 23 hours away.
        val (alarm, screen) = ring(31)
        DismissAlarmReceiver().onReceive(ctx, Intent().putExtra("alarm_id", alarm.id))
        assertTrue(screen.isFinishing)
        val next = shadowOf(am).scheduledAlarms.first { it.operation!!.let { pi -> shadowOf(pi).savedIntent.component!!.className.endsWith("AlarmReceiver") } }
        assertTrue(next.triggerAtTime - System.currentTimeMillis() > 23 * 3_600_000L)
    }

    @Test
    fun dismissAlarmIntentStopsTheRingingOneTimeAlarmNotTheNextAlarm() {
        // Bus repeats on all seven day bits (127) at five minutes ahead, wrapping past midnight
        // through % 1440. It is scheduled before the one-time alarm rings.
        val bus = Alarm(0, (now() + 5) % 1440, 127, true, false, "Beep", "silent", "Bus")
        bus.id = getAlarmRepository(ctx).insert(bus)
        scheduleAlarm(ctx, bus, false)
        val (_, screen) = ring(-1)
        // The dismiss intent goes through IntentHandlerActivity, and the looper is idled so its
        // work reaches the ringing screen.
        Robolectric.buildActivity(IntentHandlerActivity::class.java, Intent(AlarmClock.ACTION_DISMISS_ALARM)).setup()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertNull(screen.mediaPlayer)
        // single means the dismissed one-time alarm leaves no AlarmReceiver alarm of its own, only
        // Bus's.
        val next = shadowOf(am).scheduledAlarms.single { shadowOf(it.operation!!).savedIntent.component!!.className.endsWith(".AlarmReceiver") }
        // Bus keeps today's ring, five minutes on.
        assertTrue(next.triggerAtTime - System.currentTimeMillis() in 0..300_000L)
    }

    @Test
    fun snoozeFromNotificationStopsTheRingingAndSetsTheAlarmFiveMinutesOn() {
        val (alarm, screen) = ring(-1)
        val snooze = shadowOf(shadowOf(nm).getNotification(alarm.id).actions[0].actionIntent).savedIntent
        val activity = Robolectric.buildActivity(SnoozeReminderActivity::class.java, snooze).setup().get()
        // Opening the snooze screen alone must cancel the notification and stop the ringing
        // screen, before any snooze length is chosen.
        assertNull(shadowOf(nm).getNotification(alarm.id))
        assertTrue(screen.isFinishing)
        assertNull(screen.mediaPlayer)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The dialog's first NumberPicker is set to 5, the number of minutes the final check
        // expects.
        picker(dialog.window!!.decorView)!!.value = 5
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        val at = shadowOf(am).scheduledAlarms.first { shadowOf(it.operation!!).savedIntent.component!!.className.endsWith(".AlarmReceiver") }.triggerAtTime
        // Rounding to whole minutes absorbs the test's own running time: 299400 ms is 4.99
        // minutes, which rounds to 5.
        assertEquals(5L, Math.round((at - System.currentTimeMillis()) / 60_000.0))
    }
}

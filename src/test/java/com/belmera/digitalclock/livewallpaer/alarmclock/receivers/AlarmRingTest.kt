/*
 * Drives the alarm receivers end to end under Robolectric. Alarms are saved through the repository
 * and scheduled with scheduleAlarm. The PendingIntents found in the shadow AlarmManager are then
 * fired by calling each receiver's onReceive directly. Assertions read the shadow
 * NotificationManager and AlarmManager to check the ringing notification, the early-dismissal
 * notification 10003 and the next trigger time. Each test starts from an empty alarms.db.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.receivers

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import alarmdata.AlarmDatabase
import app.alarm2.getAlarmRepository
import app.alarm2.scheduleAlarm
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlarmRingTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val am get() = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val nm get() = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun freshDb() {
        // The singleton is cleared as well as the file, so the next repository call opens a new
        // database and does not reuse the previous test's connection.
        AlarmDatabase.instance = null
        ctx.deleteDatabase("alarms.db")
    }

    /**
     * Minutes since midnight in the default time zone; for example 07:45 gives 7 * 60 + 45 = 465,
     * the unit alarms store their time in.
     */
    private fun nowMinute() = Calendar.getInstance().let { it[Calendar.HOUR_OF_DAY] * 60 + it[Calendar.MINUTE] }

    private fun saved(time: Int, days: Int, label: String): Alarm {
        val alarm = Alarm(0, time, days, true, false, "Beep", "silent", label)
        // insert returns the row id, which replaces the 0 passed in, so later lookups and
        // notification ids match the stored alarm.
        alarm.id = getAlarmRepository(ctx).insert(alarm)
        return alarm
    }

    /**
     * Keeps only scheduled alarms whose PendingIntent targets the given receiver class, so a test
     * can tell the ring apart from the early-dismissal alarm.
     */
    private fun scheduledTo(cls: Class<*>) = shadowOf(am).scheduledAlarms.filter {
        shadowOf(it.operation).savedIntent.component?.className == cls.name
    }

    private fun send(pi: PendingIntent) {
        val intent = shadowOf(pi).savedIntent
        // Builds the receiver by reflection through its no-argument constructor and calls
        // onReceive synchronously, skipping the broadcast queue.
        val receiver = Class.forName(intent.component!!.className).newInstance() as android.content.BroadcastReceiver
        receiver.onReceive(ctx, intent)
    }

    @Test
    fun firingTheAlarmPostsItsRingingNotification() {
        // Days -1 is the one-time alarm the closing assertion refers to, set for the current
        // minute.
        val alarm = saved(nowMinute(), -1, "Work")
        scheduleAlarm(ctx, alarm, false)
        // The early-dismissal alarm is fired before the ring; the ring must then have removed
        // notification 10003.
        send(scheduledTo(EarlyAlarmDismissalReceiver::class.java).single().operation!!)
        send(scheduledTo(AlarmReceiver::class.java).single().operation!!)
        assertEquals(null, shadowOf(nm).getNotification(10003))

        // The ringing notification is posted under the alarm's own id.
        val n = shadowOf(nm).getNotification(alarm.id)
        assertEquals("Work", n.extras.getString(Notification.EXTRA_TITLE))
        val ring = shadowOf(n.fullScreenIntent).savedIntent
        assertEquals("com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity", ring.component!!.className)
        assertEquals(alarm.id, ring.getIntExtra("alarm_id", -1))
        assertEquals(2, n.actions.size)
        // A one-time alarm is off once it rang.
        assertFalse(getAlarmRepository(ctx).getAlarm(alarm.id)!!.isEnabled)
    }

    @Test
    fun dismissSetsAWeekdayAlarmForItsNextDay() {
        // Days 31 sets the five low bits; with Monday as bit 1 and Sunday as bit 64, the assertion
        // below expects a Monday to Friday day.
        val alarm = saved(nowMinute(), 31, "")
        DismissAlarmReceiver().onReceive(ctx, Intent().putExtra("alarm_id", alarm.id))

        val next = Calendar.getInstance().apply { timeInMillis = scheduledTo(AlarmReceiver::class.java).single().triggerAtTime }
        // The alarm's minute has already begun, so the next weekday ring is just under 24 h away
        // from Sunday to Thursday, about 48 h from Saturday and just under 72 h from Friday; the
        // window above 23 and up to 72 accepts all of these.
        val hours = (next.timeInMillis - System.currentTimeMillis()) / 3_600_000.0
        assertTrue("$hours h", hours > 23 && hours <= 72)
        assertTrue(next[Calendar.DAY_OF_WEEK] in Calendar.MONDAY..Calendar.FRIDAY)
        assertEquals(alarm.timeInMinutes, next[Calendar.HOUR_OF_DAY] * 60 + next[Calendar.MINUTE])
    }

    @Test
    fun earlyDismissalActionCancelsTheComingRing() {
        // 127 sets all seven day bits; the modulo wraps past midnight, so 23:57 plus 5 gives 1442
        // % 1440 = 2, that is 00:02.
        val alarm = saved((nowMinute() + 5) % 1440, 127, "Soon")
        scheduleAlarm(ctx, alarm, false)
        val ring = scheduledTo(AlarmReceiver::class.java).single().triggerAtTime
        send(scheduledTo(EarlyAlarmDismissalReceiver::class.java).single().operation!!)

        val n = shadowOf(nm).getNotification(10003)
        assertNotNull(n)
        // Notification 10003 carries exactly one action, and sending it must remove the
        // notification and move the ring.
        send(n.actions.single().actionIntent!!)

        assertEquals(null, shadowOf(nm).getNotification(10003))
        val next = scheduledTo(AlarmReceiver::class.java).single().triggerAtTime
        // An everyday alarm whose coming ring is skipped moves by one day: 24 * 60 = 1440 minutes
        // after the original trigger.
        assertEquals(24 * 60, Math.round((next - ring) / 60_000.0).toInt())
    }
}

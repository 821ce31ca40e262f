/*
 * Robolectric tests for alarm scheduling and day text. Each test builds an alarm at a time
 * relative to now, schedules it and reads the next alarm clock back in whole minutes. Day sets are
 * bit masks with bit 0 for Monday through bit 6 for Sunday, so 31 is Monday to Friday and 127 is
 * every day.
 */
package app.alarm2

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.belmera.digitalclock.livewallpaer.alarmclock.receivers.BootReceiver
import org.robolectric.RuntimeEnvironment
import alarmdata.AlarmDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlarmUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val am = context.getSystemService(AlarmManager::class.java)

    @Before
    fun freshDatabase() {
        // Drops the database kept by the previous test, so this test's application gets a new one.
        AlarmDatabase.instance = null
    }

    private fun minutesFromNow(minutes: Int): Int {
        val c = Calendar.getInstance()
        // Returns the current minute of the day plus the offset, unwrapped; callers apply % 1440,
        // so 23:00 plus 90 gives 1470, which wraps to 30.
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) + minutes
    }

    private fun minutesUntilTrigger(): Long =
        (am.nextAlarmClock.triggerTime - System.currentTimeMillis() + 59_999) / 60_000

    @Test
    fun savedAlarmIsScheduledAndCancelled() {
        val alarm = createAlarm(context, minutesFromNow(90) % 1440, 127, "Work")
        alarm.id = getAlarmRepository(context).insert(alarm)
        scheduleAlarm(context, alarm, true)
        assertEquals(90L, minutesUntilTrigger())
        assertEquals(alarm, getAlarmRepository(context).getAlarm(alarm.id))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Alarm in 1 h 30 min"))
        cancelAlarm(context, alarm)
        assertTrue(shadowOf(am).scheduledAlarms.isEmpty())
    }

    @Test
    fun nextTriggerFollowsTheDays() {
        // Calendar numbers Sunday 1 and Monday 2, so (day + 5) % 7 puts Monday at bit 0 and Sunday
        // at bit 6; Sunday gives 1 shl 6 = 64.
        val today = 1 shl ((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7)
        val alarm = createAlarm(context, minutesFromNow(-30).coerceAtLeast(0), today, "")
        scheduleAlarm(context, alarm, false)
        // Today's time has passed and today is the only day allowed, so the next trigger lies
        // about a week ahead.
        assertTrue(minutesUntilTrigger() > 6 * 1440)
        alarm.days = -2
        alarm.timeInMinutes = minutesFromNow(0)
        scheduleAlarm(context, alarm, false)
        assertEquals(1440L, minutesUntilTrigger())
    }

    @Test
    fun dayText() {
        getTimerPrefs(context).prefs.edit().putBoolean("sunday_first", false).commit()
        assertEquals("Mon, Tue, Wed, Thu, Fri", formatWeekDays(context, 31))
        assertEquals("Every day", formatWeekDays(context, 127))
        assertEquals("Today", formatWeekDays(context, -1))
        getTimerPrefs(context).prefs.edit().putBoolean("sunday_first", true).commit()
        assertEquals("Sun, Mon", formatWeekDays(context, 65))
    }

    @Test
    fun bootReschedulesEnabledAlarmsOnly() {
        val on = createAlarm(context, minutesFromNow(60) % 1440, 127, "")
        val off = createAlarm(context, minutesFromNow(30) % 1440, 127, "").apply { isEnabled = false }
        listOf(on, off).forEach { it.id = getAlarmRepository(context).insert(it) }
        BootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        // The disabled alarm is only 30 minutes away, so a result of 60 shows that the next alarm
        // clock came from the enabled one.
        assertEquals(60L, minutesUntilTrigger())
        assertEquals(2, shadowOf(am).scheduledAlarms.size)
    }
}

/*
 * Opens EditAlarmActivity on an 08:00 alarm labelled Work. It checks that day toggles and time
 * picker changes go straight into the activity's alarm and its days text.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.content.Intent
import app.alarm2.createAlarm
import app.alarm2.getTimerPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditAlarmActivityTest {
    @Test
    fun daysAndTimeEditTheAlarm() {
        val context = RuntimeEnvironment.getApplication()
        // With sunday_first false, days[0] is Monday, as the expected Mon, Fri text shows.
        getTimerPrefs(context).prefs.edit().putBoolean("sunday_first", false).commit()
        val intent = Intent(context, EditAlarmActivity::class.java)
            .putExtra("EXTRA_ALARM", createAlarm(context, 480, 0, "Work"))
        val activity = Robolectric.buildActivity(EditAlarmActivity::class.java, intent).setup().get()
        activity.binding.days[0].performClick()
        activity.binding.days[2].performClick()
        activity.binding.days[2].performClick()
        activity.binding.days[4].performClick()
        // Bits follow the toggles: days 0 and 4 give 1 or 16 = 17, and day 2, clicked twice, ends
        // cleared.
        assertEquals(1 or 16, activity.alarm.days)
        assertEquals("Mon, Fri", activity.binding.daysText.text.toString())
        activity.binding.timePicker.hour = 7
        activity.binding.timePicker.minute = 30
        // 7 hours 30 minutes is 7 * 60 + 30 = 450 minutes.
        assertEquals(450, activity.alarm.timeInMinutes)
        assertEquals("Work", activity.binding.editAlarm.text.toString())
    }
}

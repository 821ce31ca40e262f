/*
 * Saves an alarm with no days through EditAlarmClickListener. It checks the result intent, the
 * stored days value, the assigned id and the label written to the repository.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.app.Activity
import android.content.Intent
import app.ads2.EditAlarmClickListener
import app.alarm2.createAlarm
import app.alarm2.getAlarmRepository
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EditAlarmSaveTest {
    @Test
    fun saveWithNoDaysMakesAOneTimeAlarm() {
        val context = RuntimeEnvironment.getApplication()
        // POST_NOTIFICATIONS is granted before the screen runs, so the save path sees it as held.
        shadowOf(context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        // The alarm is set one minute ahead; at 23:59 (1439) the % 1440 wraps it to 0, the next
        // day's midnight.
        val intent = Intent(context, EditAlarmActivity::class.java)
            .putExtra("EXTRA_ALARM", createAlarm(context, (now + 1) % 1440, 0, ""))
        val activity = Robolectric.buildActivity(EditAlarmActivity::class.java, intent).setup().get()
        activity.binding.editAlarm.text = "Nap"
        EditAlarmClickListener(activity, 7).onClick(null)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<Alarm>("RESULT_ALARM")!!
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The expected days value depends on that wrap: -2 when the time passed midnight, -1
        // otherwise.
        assertEquals(if (now == 1439) -2 else -1, result.days)
        assertTrue(result.id > 0)
        assertEquals("Nap", getAlarmRepository(context).getAlarm(result.id)!!.label)
    }
}

/*
 * Follows an alarm from creation to ringing. The alarm tab's add button opens EditAlarmActivity,
 * where the test sets 07:30, five day toggles and the label Work, then saves. It moves the local
 * clock to 07:30 and fires the scheduled AlarmReceiver PendingIntent. It then builds
 * AlarmPreviewActivity from the notification's full-screen intent.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.app.AlarmManager
import android.app.NotificationManager
import android.media.RingtoneManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import adapters.ViewPagerAdapter
import alarmdata.AlarmDatabase
import app.alarm2.formatTime
import app.alarm3.AlarmListFragment
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.receivers.AlarmReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Instant
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class RingFromEditScreenTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val zone = TimeZone.getDefault()

    /**
     * Puts back the default zone that clockAt changes and clears the static
     * AlarmPreviewActivity.ringing, both of which would otherwise carry into later tests.
     */
    @After
    fun restoreZone() {
        TimeZone.setDefault(zone)
        AlarmPreviewActivity.ringing = null
    }

    /** The local clock reads [minute] of the day: the default zone is shifted. */
    private fun clockAt(minute: Int) {
        // Waits out the last seconds of a minute so the UTC minute read below does not roll over
        // before the zone takes effect.
        while (Instant.now().epochSecond % 60 > 55) Thread.sleep(500)
        // off is the signed shift, from -720 to 719 minutes, that takes UTC's minute of day to the
        // target. For example, target 450 at UTC minute 1400 gives floorMod(-230, 1440) - 720 =
        // 490, so GMT+08:10, and 1400 + 490 wraps to 450.
        val off = Math.floorMod(minute - (Instant.now().epochSecond / 60 % 1440).toInt() + 720, 1440) - 720
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", if (off < 0) "-" else "+", Math.abs(off) / 60, Math.abs(off) % 60)))
    }

    @Test
    fun aWeekdayAlarmSavedOnTheEditScreenRingsWhenItsIntentFires() {
        AlarmDatabase.instance = null
        ctx.deleteDatabase("alarms.db")
        shadowOf(ctx).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val sound = DataSource.toDataSource(ctx, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
        // ShadowMediaPlayer needs media info registered for a data source before it can play it;
        // this registers the default alarm sound, 1000 ms long with no prepare delay.
        ShadowMediaPlayer.addMediaInfo(sound, ShadowMediaPlayer.MediaInfo(1000, 0))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.mainTabsHolder.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        ((main.binding.viewPager.adapter as ViewPagerAdapter).fragments[1] as AlarmListFragment).binding.addAlarmButton.performClick()
        val editIntent = shadowOf(main).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(EditAlarmActivity::class.java, editIntent).setup().get()
        edit.binding.timePicker.hour = 7
        edit.binding.timePicker.minute = 30
        edit.binding.days.take(5).forEach { it.performClick() }
        edit.findViewById<View>(R.id.edit_label_row).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<EditText>(R.id.l_edittext).setText("Work")
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.l_ok).performClick()
        edit.findViewById<View>(R.id.edit_save).performClick()
        // The edit screen's result code and intent are delivered to MainActivity as the result for
        // the same intent it started.
        shadowOf(main).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)

        clockAt(7 * 60 + 30)
        // Exactly one scheduled alarm may target AlarmReceiver; sending its PendingIntent delivers
        // the broadcast directly instead of waiting for its trigger time.
        shadowOf(ctx.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.component!!.className == AlarmReceiver::class.java.name }.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val ring = shadowOf(shadowOf(ctx.getSystemService(NotificationManager::class.java)).allNotifications.single().fullScreenIntent).savedIntent
        val screen = Robolectric.buildActivity(AlarmPreviewActivity::class.java, ring).setup().get()
        assertEquals("Work", screen.binding.reminderTitle.text.toString())
        // formatTime is given seconds: (7 * 60 + 30) * 60 = 27000.
        assertEquals(formatTime(ctx, (7 * 60 + 30) * 60, true).toString(), screen.binding.reminderTime.text.toString())
        assertTrue(screen.mediaPlayer!!.isPlaying)
    }
}

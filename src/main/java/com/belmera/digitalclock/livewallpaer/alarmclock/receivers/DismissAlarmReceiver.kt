/*
 * If AlarmPreviewActivity is showing this alarm, that screen's dismissAlarm handles the dismissal
 * and the receiver stops. Otherwise the stored alarm's days decide what follows the cancelled
 * ring. With days 0 the alarm is left cancelled.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity
import app.alarm2.cancelAlarm
import app.alarm2.cancelNotification
import app.alarm2.getAlarmRepository
import app.alarm2.scheduleAlarm
import app.alarm2.setExactAlarm
import java.util.Calendar

/**
 * Dismisses the alarm "alarm_id": cancels the notifications and the
 * pending ring; a repeating alarm is set for its next day, a one-time alarm is switched off.
 */
class DismissAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra("alarm_id", -1)
        // Without a notification_id extra, the default 10003 is cancelled, the same id
        // AlarmReceiver clears.
        cancelNotification(context, intent.getIntExtra("notification_id", 10003))
        cancelNotification(context, id)
        val screen = AlarmPreviewActivity.ringingFor(id)
        if (screen != null) {
            screen.dismissAlarm()
            return
        }
        val repo = getAlarmRepository(context)
        val alarm = repo.getAlarm(id) ?: return
        cancelAlarm(context, alarm)
        if (alarm.days < 0) {
            repo.setAlarmEnabled(id, false)
            return
        }
        if (alarm.days == 0) return
        val cal = Calendar.getInstance()
        // Minutes to the alarm's time of day; within 10 it is the coming ring that is dismissed.
        val ahead = (alarm.timeInMinutes - (cal[Calendar.HOUR_OF_DAY] * 60 + cal[Calendar.MINUTE]) + 1440) % 1440
        // An alarm not 1 to 10 minutes ahead is rescheduled normally.
        if (ahead !in 1..10) {
            scheduleAlarm(context, alarm, notify = false)
            return
        }
        val second = cal[Calendar.SECOND]
        cal.add(Calendar.MINUTE, ahead)
        // Skips the ring due within ten minutes by searching the following days from today's alarm
        // time. Example: at Monday 07:25:20 with the alarm at 07:30 on Monday and Tuesday, ahead
        // is 5 and Tuesday matches at day 1. That gives (1440+5)*60-20 = 86680 seconds, the exact
        // gap to Tuesday 07:30:00.
        for (day in 1..7) {
            cal.add(Calendar.DATE, 1)
            // Monday is bit 1 … Sunday bit 64, as in scheduleAlarm.
            if (alarm.days and (1 shl ((cal[Calendar.DAY_OF_WEEK] + 5) % 7)) != 0) {
                setExactAlarm(context, alarm, (day * 1440 + ahead) * 60 - second)
                return
            }
        }
    }
}

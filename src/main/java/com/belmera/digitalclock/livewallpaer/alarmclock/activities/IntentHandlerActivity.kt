/*
 * Entry point for the standard AlarmClock intents. onCreate switches on the action and either
 * works on the alarm and timer stores or forwards to MainActivity with an "open_tab" extra: 1 for
 * alarms, 3 for timers. Any other action only finishes. A new alarm is built with createAlarm and
 * handed to DeferredTimerAction; saveAlarm and handleSavedAlarm schedule it and post an
 * AlarmEvent. Timer work runs inside timer repository callbacks, and startNewTimer builds and
 * stores a fresh timer. EXTRA_SKIP_UI decides both whether scheduling notifies and whether a new
 * timer is oneShot.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.content.Intent
import android.os.Bundle
import android.provider.AlarmClock
import app.ads2.AlarmDismissHandler
import app.ads2.DeferredTimerAction
import app.ads2.IdleTimerStarter
import app.ads2.TimerSaveAndStartAction
import app.ads2.HideFinishedTimersAction
import app.alarm.ui.StoragePermissionActivity
import alarmdata.CurrentMinuteOfDay
import app.alarm2.createAlarm
import app.alarm2.getAlarmRepository
import app.alarm2.getTimerRepository
import app.alarm2.loadTimer
import app.alarm2.scheduleAlarm
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState
import models.AlarmEvent
import org.greenrobot.eventbus.EventBus

/** Handles the AlarmClock intents of other apps: set / dismiss an alarm or a timer, show alarms or timers. */
class IntentHandlerActivity : StoragePermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (intent.action) {
            AlarmClock.ACTION_SET_ALARM -> setAlarm(intent)
            AlarmClock.ACTION_DISMISS_ALARM -> {
                // When nothing is ringing, the enabled alarm soonest ahead is chosen. At now =
                // 600, an alarm at 540 scores (540-600+1440)%1440 = 1380 and one at 660 scores 60,
                // so 660 wins. An alarm at exactly now scores 0, and no enabled alarm gives null.
                val now = CurrentMinuteOfDay.now()
                // A ringing alarm is the one dismissed; a one-time alarm is already off while it rings.
                val alarm = AlarmPreviewActivity.ringing?.alarm ?: getAlarmRepository(this).getAlarms().filter { it.isEnabled }
                    .minByOrNull { (it.timeInMinutes - now + 1440) % 1440 }
                // The same handler class serves timers below, with 1 in place of 0.
                AlarmDismissHandler(this, 0).invoke(alarm)
            }
            AlarmClock.ACTION_SET_TIMER -> {
                // With neither a length nor a skip-UI request, the timers tab is shown and nothing
                // starts.
                if (!intent.hasExtra(AlarmClock.EXTRA_LENGTH) && !intent.getBooleanExtra(AlarmClock.EXTRA_SKIP_UI, false)) {
                    openTab(3)
                } else {
                    // Without EXTRA_LENGTH the stored timer's seconds are used, and the last
                    // IdleTimerStarter argument is true in exactly that case.
                    val seconds = intent.getIntExtra(AlarmClock.EXTRA_LENGTH, loadTimer(this).seconds)
                    val message = intent.getStringExtra(AlarmClock.EXTRA_MESSAGE) ?: ""
                    getTimerRepository(this).getTimers(IdleTimerStarter(seconds, this, message, !intent.hasExtra(AlarmClock.EXTRA_LENGTH)))
                }
            }
            // A missing timer_id (-1) hides all finished timers. Otherwise only a finished timer
            // with that id is passed, and a running or unknown id passes null.
            AlarmClock.ACTION_DISMISS_TIMER -> getTimerRepository(this).getTimers { timers ->
                val id = intent.getIntExtra("timer_id", -1)
                if (id == -1) HideFinishedTimersAction(this).invoke(timers)
                else AlarmDismissHandler(this, 1).invoke(timers.firstOrNull { it.id == id && it.state == TimerState.Finished })
            }
            AlarmClock.ACTION_SHOW_ALARMS -> openTab(1)
            AlarmClock.ACTION_SHOW_TIMERS -> openTab(3)
            else -> finish()
        }
    }

    /**
     * Opens MainActivity by class name under this package on the given tab, then finishes so this
     * screen does not stay in the back stack.
     */
    private fun openTab(tab: Int) {
        startActivity(Intent().setClassName(this, "$packageName.activities.MainActivity").putExtra("open_tab", tab))
        finish()
    }

    private fun setAlarm(intent: Intent) {
        // An intent without an hour opens the alarm list instead of creating an alarm.
        if (!intent.hasExtra(AlarmClock.EXTRA_HOUR)) {
            openTab(1)
            return
        }
        // A missing minute counts as 0, so hour 7 alone gives 420.
        val minutes = intent.getIntExtra(AlarmClock.EXTRA_HOUR, 0) * 60 + intent.getIntExtra(AlarmClock.EXTRA_MINUTES, 0)
        // Calendar days (Sunday 1 … Saturday 7) become the alarm's day bits (Monday 1 … Sunday 64).
        var days = intent.getIntegerArrayListExtra(AlarmClock.EXTRA_DAYS)?.fold(0) { mask, day -> mask or (1 shl ((day + 5) % 7)) } ?: 0
        // With no days given, the value is -1 when the time is still ahead today and -2 when it
        // has passed or is now; at minute 600, 420 gives -2. For the fold above, Calendar Monday 2
        // maps to (2+5)%7 = 0, bit 1, and Sunday 1 maps to 6, bit 64.
        if (days == 0) days = if (minutes > CurrentMinuteOfDay.now()) -1 else -2
        // The message may be null here.
        val alarm = createAlarm(this, minutes, days, intent.getStringExtra(AlarmClock.EXTRA_MESSAGE))
        // EXTRA_VIBRATE overrides only when it is present; otherwise the new alarm keeps the
        // vibrate value createAlarm gave it.
        alarm.vibrate = intent.getBooleanExtra(AlarmClock.EXTRA_VIBRATE, alarm.vibrate)
        DeferredTimerAction(alarm, 0, this).invoke()
    }

    /** Schedules the stored alarm and tells the lists. */
    fun saveAlarm(alarm: Alarm) {
        // The notify argument is the inverse of EXTRA_SKIP_UI, so a skip-UI request schedules
        // without notifying.
        scheduleAlarm(this, alarm, !intent.getBooleanExtra(AlarmClock.EXTRA_SKIP_UI, false))
        // EventBus subscribers to AlarmEvent hear of the change only after scheduling has been
        // called.
        EventBus.getDefault().post(AlarmEvent())
    }

    fun handleSavedAlarm(alarm: Alarm) = saveAlarm(alarm)

    /**
     * Passes the callback unchanged to the base activity's requestPostNotifications.
     */
    fun handleNotificationPermission(callback: (Boolean) -> Unit) = requestPostNotifications(callback)

    companion object {
        /** Saves a new timer of [seconds] labelled [message], then starts it once notifications are allowed. */
        @JvmStatic
        fun startNewTimer(seconds: Int, activity: IntentHandlerActivity, message: String, force: Boolean) {
            // Copies the stored timer, which keeps its vibrate, sound and channelId. The copy gets
            // a null id, the Idle state, the new length and label, the current time and oneShot
            // from EXTRA_SKIP_UI.
            val timer = loadTimer(activity).copy(
                id = null, seconds = seconds, state = TimerState.Idle, label = message,
                createdAt = System.currentTimeMillis(),
                oneShot = activity.intent.getBooleanExtra(AlarmClock.EXTRA_SKIP_UI, false)
            )
            // After the write, TimerSaveAndStartAction receives the timer exactly as built here.
            getTimerRepository(activity).insertOrUpdateTimer(timer, TimerSaveAndStartAction(activity, timer, 0))
        }
    }
}

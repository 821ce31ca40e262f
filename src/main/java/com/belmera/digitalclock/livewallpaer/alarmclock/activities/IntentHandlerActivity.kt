package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.content.Intent
import android.os.Bundle
import android.provider.AlarmClock
import app.ads2.AlarmDismissHandler
import app.ads2.HideFinishedTimersAction
import app.ads2.FinishActivityAction
import app.alarm.ui.StoragePermissionActivity
import alarmdata.CurrentMinuteOfDay
import app.alarm2.createAlarm
import app.alarm2.getAlarmRepository
import app.alarm2.getSoundHelper
import app.alarm2.loadTimer
import app.alarm2.scheduleAlarm
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState
import dialogs.PermissionRequiredDialog
import models.AlarmEvent
import models.StartTimerEvent
import models.TimerEvent
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/** Handles the AlarmClock intents of other apps: set / dismiss an alarm or a timer, show alarms or timers. */
class IntentHandlerActivity : StoragePermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        when (intent.action) {
            AlarmClock.ACTION_SET_ALARM -> setAlarm(intent)
            AlarmClock.ACTION_DISMISS_ALARM -> {
                val now = CurrentMinuteOfDay.now()
                val alarm = getAlarmRepository(this).getAlarms().filter { it.isEnabled }
                    .minByOrNull { (it.timeInMinutes - now + 1440) % 1440 }
                AlarmDismissHandler(this, 0).invoke(alarm)
            }
            AlarmClock.ACTION_SET_TIMER -> {
                if (!intent.hasExtra(AlarmClock.EXTRA_LENGTH) && !intent.getBooleanExtra(AlarmClock.EXTRA_SKIP_UI, false)) {
                    openTab(3)
                } else {
                    val seconds = intent.getIntExtra(AlarmClock.EXTRA_LENGTH, loadTimer(this).seconds)
                    val message = intent.getStringExtra(AlarmClock.EXTRA_MESSAGE) ?: ""
                    getSoundHelper(this).getTimers { timers ->
                        // With no length given, the first idle timer is started if there is one.
                        val idle = timers.firstOrNull { it.state is TimerState.Idle && !intent.hasExtra(AlarmClock.EXTRA_LENGTH) }
                        if (idle != null) handleNotificationPermission { startTimer(idle, it) }
                        else startNewTimer(seconds, this, message, false)
                    }
                }
            }
            AlarmClock.ACTION_DISMISS_TIMER -> getSoundHelper(this).getTimers { timers ->
                val id = intent.getIntExtra("timer_id", -1)
                if (id == -1) HideFinishedTimersAction(this).invoke(timers)
                else AlarmDismissHandler(this, 1).invoke(timers.firstOrNull { it.id == id && it.state == TimerState.Finished })
            }
            AlarmClock.ACTION_SHOW_ALARMS -> openTab(1)
            AlarmClock.ACTION_SHOW_TIMERS -> openTab(3)
            else -> finish()
        }
    }

    private fun openTab(tab: Int) {
        startActivity(Intent().setClassName(this, "$packageName.activities.MainActivity").putExtra("open_tab", tab))
        finish()
    }

    private fun setAlarm(intent: Intent) {
        if (!intent.hasExtra(AlarmClock.EXTRA_HOUR)) {
            openTab(1)
            return
        }
        val minutes = intent.getIntExtra(AlarmClock.EXTRA_HOUR, 0) * 60 + intent.getIntExtra(AlarmClock.EXTRA_MINUTES, 0)
        // Calendar days (Sunday 1 … Saturday 7) become the alarm's day bits (Monday 1 … Sunday 64).
        var days = intent.getIntegerArrayListExtra(AlarmClock.EXTRA_DAYS)?.fold(0) { mask, day -> mask or (1 shl ((day + 5) % 7)) } ?: 0
        if (days == 0) days = if (minutes > CurrentMinuteOfDay.now()) -1 else -2
        val alarm = createAlarm(this, minutes, days, intent.getStringExtra(AlarmClock.EXTRA_MESSAGE))
        alarm.vibrate = intent.getBooleanExtra(AlarmClock.EXTRA_VIBRATE, alarm.vibrate)
        alarm.id = getAlarmRepository(this).insert(alarm)
        saveAlarm(alarm)
        finish()
    }

    /** Schedules the stored alarm and tells the lists. */
    fun saveAlarm(alarm: Alarm) {
        scheduleAlarm(this, alarm, !intent.getBooleanExtra(AlarmClock.EXTRA_SKIP_UI, false))
        EventBus.getDefault().post(AlarmEvent())
    }

    fun handleSavedAlarm(alarm: Alarm) = saveAlarm(alarm)

    fun handleNotificationPermission(callback: (Boolean) -> Unit) = requestPostNotifications(callback)

    /** Stores [timer] as running from its full length and starts it; without the notification grant asks first. */
    private fun startTimer(timer: Timer, granted: Boolean) {
        val ms = TimeUnit.SECONDS.toMillis(timer.seconds.toLong())
        val running = timer.copy(state = TimerState.Running(ms, ms))
        val start = {
            getSoundHelper(this).insertOrUpdateTimer(running) {
                EventBus.getDefault().post(StartTimerEvent(running.id!!, ms))
                EventBus.getDefault().post(TimerEvent)
                finish()
            }
        }
        if (granted) start() else PermissionRequiredDialog(this, R.string.notification_permission_timer, start, FinishActivityAction(this, 1))
    }

    companion object {
        /** Saves a new timer of [seconds] labelled [message], then starts it once notifications are allowed. */
        @JvmStatic
        fun startNewTimer(seconds: Int, activity: IntentHandlerActivity, message: String, force: Boolean) {
            val timer = loadTimer(activity).copy(
                id = null, seconds = seconds, state = TimerState.Idle, label = message,
                createdAt = System.currentTimeMillis(),
                oneShot = activity.intent.getBooleanExtra(AlarmClock.EXTRA_SKIP_UI, false)
            )
            getSoundHelper(activity).insertOrUpdateTimer(timer) { id ->
                timer.id = id.toInt()
                activity.handleNotificationPermission { activity.startTimer(timer, it) }
            }
        }
    }
}

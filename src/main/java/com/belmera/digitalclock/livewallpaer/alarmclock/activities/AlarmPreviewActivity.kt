/*
 * Full-screen ringing screen for either a stored alarm or a finished timer, chosen by whether the
 * intent carries an alarm_id extra. onCreate loads the alarm, fills in the title, time and date,
 * and posts a timeout. It then wires the controls and starts vibration and a looping sound on the
 * alarm stream. onNewIntent leads to snooze or dismissAlarm. snooze sets snoozed before it calls
 * dismissAlarm, so the cancel and reschedule work is skipped. dismissAlarm sets finished, so
 * onDestroy only tears down sound. The companion ringing field points at this screen while it
 * rings a stored alarm.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import tasks.DelayedAction

import app.alarm.ui.DispatchLambda
import app.alarm.ui.StoragePermissionActivity

import app.ads2.AlarmPreviewClickListener
import app.ads2.DeferredAction
import app.ads2.VolumeRampRunnable

import databinding.AlarmPreviewBinding

import app.theme.ThemeHelper

import app.alarmclock.timers.MultiModeCallback
import app.alarmclock.timers.TaskRunnable

import app.alarm2.cancelAlarm
import app.alarm2.formatTime
import app.alarm2.getAlarmRepository
import app.alarm2.getTimerPrefs
import app.alarm2.scheduleAlarm
import app.alarm2.setExactAlarm

import alarmdata.CurrentMinuteOfDay

import graphics.DrawableUtils

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.bumptech.glide.Glide
import com.bumptech.glide.DialogHelpers
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.ContextHelpers

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.provider.AlarmClock
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils

import java.util.Calendar

class AlarmPreviewActivity : StoragePermissionActivity() {
    val binding: AlarmPreviewBinding by lazy { AlarmPreviewBinding.inflate(layoutInflater) }
    var alarm: Alarm? = null
    /**
     * True when the intent carries an alarm_id other than -1; on the timer path alarm stays null.
     */
    var isAlarmReminder: Boolean = false
    var dismissHandled: Boolean = false
    /**
     * Set by snooze just before it calls dismissAlarm, so the alarm is not cancelled, rescheduled
     * or disabled after a snooze has been set.
     */
    var snoozed: Boolean = false
    var audioManager: AudioManager? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Set by dismissAlarm; onDestroy reads it to tell a dismissed screen from one destroyed some
     * other way.
     */
    var finished: Boolean = false
    var vibrator: Vibrator? = null
    /**
     * Alarm stream level read in onCreate; stopAlarmSound writes it back when gradual volume is
     * on.
     */
    var originalVolume: Int? = null
    /**
     * Each kind of delayed work has its own handler, and onDestroy empties all four.
     */
    val volumeHandler = Handler(Looper.getMainLooper())
    val timeoutHandler = Handler(Looper.getMainLooper())
    val stopHandler = Handler()
    val vibrationHandler = Handler(Looper.getMainLooper())

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        taskDescriptionSet = true
        AppHelpers.applyLanguage(this, AppHelpers.savedLanguage(this))
        super.onCreate(savedInstanceState)
        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        // Make status bar transparent
        window.statusBarColor = Color.TRANSPARENT
        setContentView(binding.root)
        // Lets the screen appear over the keyguard and wake the display. The window flags serve
        // older releases, and setShowWhenLocked and setTurnScreenOn serve newer ones.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        setShowWhenLocked(true)
        setTurnScreenOn(true)

        // Any stored value other than the exact string "true" selects light mode. The mode is set
        // for the whole app, not only for this screen.
        if (ThemeHelper.getDarkThemeSetting(this).equals("true")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        WindowCompat.getInsetsController(window, window.decorView)?.apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.reminder_holder),
            MultiModeCallback(6)
        )

        // -1 is the default when the extra is missing, and it marks the timer path.
        val alarmId = intent.getIntExtra("alarm_id", -1)

        isAlarmReminder = alarmId != -1
        if (alarmId != -1) {
            val dao = getAlarmRepository(this)
            // If no stored alarm has this id, onCreate returns here. No text, timeout, vibration
            // or sound is set up, and ringing stays unset.
            alarm = dao.getAlarm(alarmId) ?: return
            ringing = this
        }

        Log.d("MANNN101", "id:-------- "+alarmId)

        Log.d("MANNN101", "isAlarmReminder:---------- "+isAlarmReminder)
        val displayName = if (isAlarmReminder) {
            // An alarm with an empty label shows the app name instead.
            if (alarm!!.getLabel().isEmpty()) getString(R.string.app_name) else alarm!!.getLabel()
        } else {
            getString(R.string.time_left)
        }

        // The timeout below waits this many seconds. With the defaults, an alarm waits 300, posted
        // as 300000 ms, and a timer waits 60, posted as 60000 ms.
        val maxReminderSecs = if (isAlarmReminder) {
            getTimerPrefs().prefs.getInt("alarm_max_reminder_secs", 300)
        } else {
            getTimerPrefs().prefs.getInt("timer_max_reminder_secs", 60)
        }

        Glide.with(this)
            .asGif()
            .load(R.drawable.alarm_glide)  // your GIF resource
            .into(binding.alarmGlide)

        binding.reminderTitle.text = displayName

        binding.reminderTime.text = if (isAlarmReminder)
            // The minute value is multiplied by 60 before formatting, so 450 is passed as 27000.
            formatTime(this, CurrentMinuteOfDay.get() * 60, true) else getString(R.string.wake_up)

        val date = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so Monday's 2 picks index 1. MONTH is already
        // zero-based, so the arrays need 7 and 12 entries.
        val day = resources.getStringArray(R.array.month_days_full)[date[Calendar.DAY_OF_WEEK] - 1]
        val month =
            resources.getStringArray(R.array.months)[date[Calendar.MONTH]]
        val dayOfMonth = date[Calendar.DAY_OF_MONTH]
        val year = date[Calendar.YEAR]

        binding.reminderDate.text = "$day, $month $dayOfMonth, $year"

        timeoutHandler.postDelayed(DelayedAction(this, 7), (1000L * maxReminderSecs))

        // Alarms use the snooze and dismiss labels over an animated drag background. Timers hide
        // those controls and get only the stop button, tinted with the theme's primary colour.
        if (isAlarmReminder) {
            binding.reminderStop.visibility = View.GONE
            // Create the animation
            val animation = AnimationUtils.loadAnimation(this, R.anim.slide_down_up)

// Start the animation

            binding.reminderDraggableBackground.startAnimation(animation)
            binding.snoozeLabel.setOnClickListener(AlarmPreviewClickListener(this, 1))
            binding.dismissLabel.setOnClickListener(AlarmPreviewClickListener(this, 2))
        } else {
            binding.reminderStop.background = DrawableUtils.getColoredDrawable(resources, R.drawable.frame_timer, ThemeHelper.getPrimaryColor(this))
            for (view in arrayOf( binding.snoozeLabel, binding.reminderDraggableBackground, binding.reminderDraggable, binding.dismissLabel)) view.visibility =
                View.GONE
            binding.reminderStop.setOnClickListener(AlarmPreviewClickListener(this, 0))
        }

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Read before the volume ramp is posted, so the level in use at that moment is what
        // stopAlarmSound restores.
        originalVolume = audioManager?.getStreamVolume(AudioManager.STREAM_ALARM)

        // An alarm follows its own vibrate flag, and a timer follows timer_vibrate, which is off
        // by default. The first run is posted 500 ms later.
        if (
            if (alarm != null) alarm!!.getVibrate()
            else getTimerPrefs().prefs.getBoolean("timer_vibrate", false)
        ) {
            vibrationHandler.postDelayed(TaskRunnable(this, 4, LongArray(2) { 500L }), 500L)
        }

        val soundUri = if (alarm != null) alarm!!.getSoundUri()
        else getTimerPrefs().getTimerSoundUri()

        // On the silent path mediaPlayer stays null, and stopAlarmSound then has no player to
        // stop.
        if (soundUri != "silent") {
            // Only create MediaPlayer if the sound is not silent
            try {
                // mediaPlayer is assigned before its source is set, so a player whose sound fails
                // is released below.
                mediaPlayer = MediaPlayer()
                mediaPlayer!!.apply {
                    setAudioStreamType(AudioManager.STREAM_ALARM)
                    setDataSource(this@AlarmPreviewActivity, Uri.parse(soundUri))
                    isLooping = true
                    prepare()
                    start()
                }

                if (getTimerPrefs().prefs.getBoolean("increase_volume_gradually", true)) {
                    // Posted with no delay when increase_volume_gradually is on, which is the
                    // default. originalVolume is not null here, because audioManager came from a
                    // non-null cast.
                    volumeHandler.postDelayed(VolumeRampRunnable(1.0f, originalVolume!!.toFloat(), this, 0), 0L)
                }

            } catch (e: Exception) {
                // A sound that cannot be played gives way to the default alarm sound, which
                // rings without the volume ramp. Should that fail too, mediaPlayer is null.
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), null,
                    AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_ALARM).build(), 0)?.apply { isLooping = true; start() }
            }
        }
    }

    fun dismissAlarm() {
        // Database work runs only for a stored alarm that was not snoozed. An alarm whose days
        // value is 0 is cancelled but neither rescheduled nor disabled.
        if (!snoozed && alarm != null) {

            cancelAlarm(this, alarm!!)

            // Reschedule a repeating alarm, or disable a one-time alarm
            if (alarm!!.getDays() > 0)
                scheduleAlarm(this, alarm!!, notify = false)

            if (alarm!!.getDays() < 0) {
                val dao = getAlarmRepository(this)

                // Both branches disable the alarm. A one-shot alarm is saved as a whole object,
                // while any other has only its enabled flag changed by id.
                if (alarm!!.getOneShot()) {
                    alarm!!.setEnabled(false)
                    dao.updateAlarms(arrayListOf(alarm!!)) // update alarm object
                } else
                // Disable the alarm in database
                    dao.setAlarmEnabled(alarm!!.getId(), false)
            }
        }
        // finished is set before finish(), so the onDestroy that follows only stops sound and does
        // not dismiss a second time.
        finished = true
        stopAlarmSound()
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    /**
     * Sound stops first in every branch, including while the picker is open. A given mins is
     * passed on as mins*60, so 10 becomes 600. Without mins, the stored snooze time is used when
     * use_same_snooze is on, which is the default; otherwise the picker opens with that time in
     * seconds.
     */
    fun snooze(mins: Int? = null) {
        stopAlarmSound()
        if (mins != null) {
            setExactAlarm(this, alarm!!, 60 * mins)
            // snoozed must be true before dismissAlarm runs, or dismissAlarm would cancel and
            // reschedule the alarm after the snooze has been set.
            snoozed = true
            dismissAlarm()
        } else if (getTimerPrefs().prefs.getBoolean("use_same_snooze", true)) {
            setExactAlarm(this, alarm!!, 60 * getTimerPrefs().getSnoozeTime())
            snoozed = true
            dismissAlarm()
        } else {
            DialogHelpers.showSnoozePicker(this, getTimerPrefs().getSnoozeTime() * 60, DeferredAction(this, 0), DispatchLambda(this, 5), 12)
        }
    }
    /**
     * Can run more than once. The player and vibrator are nulled after release, so later calls
     * only restore the volume.
     */
    fun stopAlarmSound() {

        val gradualVolume =( getTimerPrefs().prefs).getBoolean("increase_volume_gradually", true)
        // Volume is restored only under the same preference that starts the ramp in onCreate.
        if(gradualVolume){
            originalVolume?.let { volume ->
                audioManager?.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0)
            }
        }

        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        vibrator?.cancel()
        vibrator = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears ringing only if it still points at this screen, so a newer ringing screen is left
        // in place.
        if (ringing === this) ringing = null
        // Pending timeout, ramp and vibration work is dropped, so none of it runs on a destroyed
        // screen.
        volumeHandler.removeCallbacksAndMessages(null)
        timeoutHandler.removeCallbacksAndMessages(null)
        stopHandler.removeCallbacksAndMessages(null)
        vibrationHandler.removeCallbacksAndMessages(null)

        // A screen destroyed without dismiss or snooze is treated as dismissed, and notification
        // 9998 is cancelled as well.
        if (!finished) {
            dismissAlarm()
            ContextHelpers.notificationManager(this).cancel(9998)
        } else {
            stopAlarmSound()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A SNOOZE_ALARM intent snoozes for EXTRA_ALARM_SNOOZE_DURATION minutes when that extra is
        // present. -1 means it is absent and falls through to the preference path. Any other
        // intent dismisses.
        if (intent.action == "android.intent.action.SNOOZE_ALARM") {
            val duration = intent.getIntExtra(AlarmClock.EXTRA_ALARM_SNOOZE_DURATION, -1)
            when {
                duration == -1 -> snooze()
                else -> snooze(duration)
            }
        } else {
            dismissAlarm()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads the animated image again on every resume, after the first load in onCreate.
        Glide.with(this)
            .asGif()
            .load(R.drawable.alarm_glide)  // your GIF resource
            .into(binding.alarmGlide)
    }

    companion object {
        val defaultFlag = 0
        /** The screen ringing now, which DismissAlarmReceiver closes. */
        var ringing: AlarmPreviewActivity? = null

        /** The screen ringing now, if it rings alarm [id]. */
        @JvmStatic
        fun ringingFor(id: Int) = ringing?.takeIf { it.alarm?.id == id }
    }
}

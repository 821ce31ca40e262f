/*
 * Full-screen ringing screen on TimerPreviewBinding that is never tied to a stored alarm. It shows
 * the time-left title, a time built from the alarm_id extra and today's date. It then posts a
 * timeout, wires two drag cards, and starts vibration and the sound using the timer settings.
 * onNewIntent leads to snooze or dismissAlarm, and dismissAlarm only stops sound and finishes the
 * screen. dismissAlarm sets finished, so onDestroy does not dismiss a second time. Unlike
 * AlarmPreviewActivity, it adds no lock-screen window flags and keeps no companion ringing field.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import tasks.DelayedAction

import app.alarm.ui.DispatchLambda
import app.alarm.ui.StoragePermissionActivity

import app.ads2.AlarmPreviewClickListener2
import app.ads2.DeferredAction
import app.ads2.VolumeRampRunnable

import databinding.TimerPreviewBinding

import app.theme.ThemeHelper

import app.alarmclock.timers.MultiModeCallback
import app.alarmclock.timers.TaskRunnable

import app.alarm2.formatTime
import app.alarm2.getTimerPrefs
import app.alarm2.setExactAlarm

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.belmera.digitalclock.livewallpaer.alarmclock.R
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
import android.view.animation.AnimationUtils

import java.util.Calendar

class AlarmPreviewActivity11 : StoragePermissionActivity() {
    /**
     * The binding is created on first use, which is the setContentView call in onCreate, and all
     * later view access shares it.
     */
    val binding: TimerPreviewBinding by lazy { TimerPreviewBinding.inflate(layoutInflater) }
    var audioManager: AudioManager? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Set by dismissAlarm; onDestroy reads it to decide between a full dismiss and a sound-only
     * teardown.
     */
    var finished: Boolean = false
    var vibrator: Vibrator? = null
    /**
     * Alarm stream level read in onCreate, before the ramp is posted; stopAlarmSound writes it
     * back.
     */
    var originalVolume: Int? = null
    /**
     * onDestroy empties all four handlers, so no timeout, ramp or vibration work outlives the
     * screen.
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
        window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        // Make status bar transparent
        window.statusBarColor = Color.TRANSPARENT
        setContentView(binding.root)

        // Any stored value other than the exact string "true" selects light mode, and the mode is
        // set for the whole app.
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
            MultiModeCallback(7)
        )


        // The extra is used as a minute count. A value of 450 is formatted from 27000, and a
        // missing extra gives -1, so -60 is formatted.
        val alarmId = intent.getIntExtra("alarm_id", -1)
        Log.d("NIMIIUU", "onCreate: "+"---"+alarmId)
        Log.d("MANNN101", "***********60 "+formatTime(this, alarmId*60, true))

        var weather  = true

        // The result is true both when the key is missing and when the read throws.
        try {
            weather =this.getSharedPreferences("Weather", Context.MODE_PRIVATE)
                .getBoolean("Weather", true)
        }catch (e: Exception){
            weather = true
        }
        Log.d("NIMIIUU", "setupAlarmButtons: " + "$weather")


        val displayName = getString(R.string.time_left)

        // Uses the alarm timeout key rather than a timer key, so by default the timeout below is
        // posted 300 seconds out, as 300000 ms.
        val maxReminderSecs = getTimerPrefs().prefs.getInt("alarm_max_reminder_secs", 300)

        binding.reminderTitle.text = displayName
        binding.reminderTime.text = formatTime(this, alarmId*60, true)
        val date = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 for Sunday to 7, hence the -1. MONTH is zero-based already, so
        // the arrays need 7 and 12 entries.
        val day = resources.getStringArray(R.array.month_days_full)[date[Calendar.DAY_OF_WEEK] - 1]
        val month = resources.getStringArray(R.array.months)[date[Calendar.MONTH]]
        val dayOfMonth = date[Calendar.DAY_OF_MONTH]
        val year = date[Calendar.YEAR]

        binding.reminderDate.text = "$day, $month $dayOfMonth, $year"

        timeoutHandler.postDelayed(DelayedAction(this, 8), (1000L * maxReminderSecs))

        // The stop button is hidden, and the two drag cards carry the controls instead.
        binding.reminderStop.visibility = View.GONE
        // Create the animation
        val animation = AnimationUtils.loadAnimation(this, R.anim.slide_down_up)
        binding.reminderDraggableBackground.startAnimation(animation)

        Log.d("MANNN101", "onCreate: ${intent.getIntExtra("ID",-1)}")

            binding.dragCard.setOnClickListener(AlarmPreviewClickListener2(this, 0))
            binding.dragCard2.setOnClickListener(AlarmPreviewClickListener2(this, 1))

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        originalVolume = audioManager?.getStreamVolume(AudioManager.STREAM_ALARM)



            // Follows the timer_vibrate preference, which is off by default. The first run is
            // posted 500 ms after onCreate.
            if ((getTimerPrefs().prefs).getBoolean("timer_vibrate", false)) {
                vibrationHandler.postDelayed(TaskRunnable(this, 5, LongArray(2) { 500L }), 500L)
            }


        val soundUri = getTimerPrefs().getTimerSoundUri()
        // When the sound is "silent", mediaPlayer stays null and stopAlarmSound has no player to
        // release.
        if (soundUri != "silent") {
            // Only create MediaPlayer if the sound is not silent

            try {
                // mediaPlayer is assigned before its source is set, so a player whose sound fails
                // is released below.
                mediaPlayer = MediaPlayer()
                mediaPlayer!!.apply {
                    setAudioStreamType(AudioManager.STREAM_ALARM)
                    setDataSource(this@AlarmPreviewActivity11, Uri.parse(soundUri))
                    isLooping = true
                    prepare()
                    start()
                }

                if (getTimerPrefs().prefs.getBoolean("increase_volume_gradually", true)) {
                    // Posted with no delay when increase_volume_gradually is on. originalVolume is
                    // not null here, because audioManager came from a non-null cast.
                    volumeHandler.postDelayed(VolumeRampRunnable(1.0f, originalVolume!!.toFloat(), this, 1), 0L)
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


    /**
     * No database work is done here. finished is set before finish(), so the onDestroy that
     * follows only stops sound.
     */
    fun dismissAlarm() {
        finished = true
        stopAlarmSound()
        finish()

        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    // No alarm is attached to this preview, so snoozing it sets no alarm
    fun snooze(mins: Int? = null) {
        // Sound stops before any branch. With mins given, or with use_same_snooze on (the
        // default), the screen simply dismisses. Otherwise the picker opens with the stored snooze
        // time converted to seconds.
        stopAlarmSound()
        if (mins != null) {
            dismissAlarm()
        } else if (getTimerPrefs().prefs.getBoolean("use_same_snooze", true)) {
            dismissAlarm()
        } else {
            DialogHelpers.showSnoozePicker(this, getTimerPrefs().getSnoozeTime() * 60, DeferredAction(this, 1), DispatchLambda(this, 6), 12)
        }
    }


    /**
     * Safe to repeat, since the player and vibrator are nulled after release. Volume is restored
     * only under the same preference that starts the ramp.
     */
    fun stopAlarmSound() {

        val gradualVolume = (getTimerPrefs().prefs).getBoolean("increase_volume_gradually", true)
        if (gradualVolume) {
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

    /**
     * Callbacks are removed before the dismiss check, so a pending timeout cannot fire during
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        volumeHandler.removeCallbacksAndMessages(null)
        timeoutHandler.removeCallbacksAndMessages(null)
        stopHandler.removeCallbacksAndMessages(null)
        vibrationHandler.removeCallbacksAndMessages(null)

        // A screen destroyed without dismissing is treated as dismissed, and notification 9998 is
        // cancelled as well.
        if (!finished) {
            dismissAlarm()
            ContextHelpers.notificationManager(this).cancel(9998)
        } else {
            stopAlarmSound()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A SNOOZE_ALARM intent passes EXTRA_ALARM_SNOOZE_DURATION as minutes, or no value when
        // the extra is -1, meaning absent. Any other intent dismisses.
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

    companion object {
        val defaultFlag = 0
    }
}

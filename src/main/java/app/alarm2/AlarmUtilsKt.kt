@file:JvmName("AlarmUtilsKt")

package app.alarm2

import app.ads2.DeferredTimerAction
import alarmdata.AlarmDatabase
import alarmdata.AlarmStore
import alarmdata.CurrentMinuteOfDay
import app.background.BackgroundExecutor
import androidx.core.content.res.ResourcesCompat
import timerdata.TimerRepository
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.widget.Toast
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState
import com.belmera.digitalclock.livewallpaer.alarmclock.receivers.AlarmReceiver
import com.belmera.digitalclock.livewallpaer.alarmclock.receivers.DismissAlarmReceiver
import com.belmera.digitalclock.livewallpaer.alarmclock.receivers.EarlyAlarmDismissalReceiver
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.ContextHelpers
import java.util.Calendar
import kotlin.math.pow
import kotlin.time.Duration.Companion.minutes

/**
 * Cancels all pending AlarmManager entries associated with the given alarm.
 * Removes both the primary alarm intent and the early dismissal intent.
 */
fun cancelAlarm(context: Context, alarm: Alarm) {
    val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    am.cancel(alarmPendingIntent(context, alarm))
    am.cancel(earlyDismissPendingIntent(context, alarm))
}

/**
 * Resets every alarm that uses the given sound URI to the default alarm sound.
 *
 * @param context     Android context
 * @param oldSoundUri The URI to search for among existing alarms
 */
fun updateAlarmSound(context: Context, oldSoundUri: String?) {
    val sound = ContextHelpers.defaultAlarmSound(context)
    val alarms = getAlarmRepository(context).getAlarms()
    val matching = mutableListOf<Alarm>()
    for (alarm in alarms) {
        if (alarm.soundUri == oldSoundUri) {
            matching.add(alarm)
        }
    }
    // Matches are collected first, so the repository is updated only after the scan of its alarms
    // ends.
    for (alarm in matching) {
        alarm.soundTitle = sound.title
        alarm.soundUri = sound.uri
        getAlarmRepository(context).updateAlarm(alarm)
    }
}

fun createAlarm(context: Context, timeInMinutes: Int, weekDays: Int, label: String?): Alarm {
    try {
        Log.d("ALARM_LOG", "timeInMinutes:---------------------------${timeInMinutes}")
        Log.d("ALARM_LOG", "weekDays:-------------- ${weekDays}")

        val defaultSound = ContextHelpers.defaultAlarmSound(context)
        Log.d("ALARM_LOG", "defaultAlarmSound.title:------ ${defaultSound.title}")
        Log.d("ALARM_LOG", "defaultAlarmSound.uri:------ ${defaultSound.uri}")
        return Alarm(
            0, timeInMinutes, weekDays, true, false,
            defaultSound.title, defaultSound.uri, label
        )
    } catch (ex: Exception) {
        Log.d("ALARM_LOG", "createNewAlarm:catchhhhhhhhhhh ${ex.message}")
        // Any failure is logged and rethrown as NotImplementedError. Callers catching Exception
        // will not catch it.
        throw NotImplementedError("An operation is not implemented: Provide the return value")
    }
}

/**
 * Defaults are 300 seconds, vibration off and an empty label. A new preference store is built for
 * each field.
 */
fun loadTimer(context: Context): Timer = Timer(
    null,
    getTimerPrefs(context).prefs.getInt("timer_seconds", 300),
    TimerState.Idle,
    getTimerPrefs(context).prefs.getBoolean("timer_vibrate", false),
    getTimerPrefs(context).getTimerSoundUri(),
    getTimerPrefs(context).let {
        it.prefs.getString("timer_sound_title", ContextHelpers.defaultAlarmSoundTitle(it.context))!!
    },
    getTimerPrefs(context).prefs.getString("timer_label", null) ?: "",
    System.currentTimeMillis(),
    getTimerPrefs(context).prefs.getString("timer_channel_id", null)
)

/**
 * Returns the first day flag set in the given bitmask, scanning the days in the order
 * chosen by the week preference. When that preference is set, Sunday yields 0.
 * The special values -1 and -2 map to each other.
 *
 * @param context Application context
 * @param weekDays Bitmask representing selected days
 */
fun nextWeekDayFlag(context: Context, weekDays: Int): Int {
    // -1 and -2 are the special day values shown as smart-time and early alarms. They map to each
    // other instead of being scanned as bits.
    if (weekDays == -1) return -2
    if (weekDays == -2) return -1

    // Bit 1 is Monday and bit 64 is Sunday, matching the index scheduleAlarm derives from
    // DAY_OF_WEEK.
    val days = mutableListOf(1, 2, 4, 8, 16, 32, 64)
    val sundayFirst = ContextHelpers.themePreferences(context).isWeekOrderReversed()

    if (sundayFirst) {
        AppHelpers.moveLastToFront(days)
    }

    for (d in days) {
        if ((weekDays and d) != 0) {
            if (d == 64 && sundayFirst) {
                return 0
            } else {
                return d
            }
        }
    }
    // A mask with none of the seven bits set, such as 0, is returned unchanged.
    return weekDays
}

/**
 * Creates a PendingIntent for the alarm receiver.
 */
fun alarmPendingIntent(context: Context, alarm: Alarm): PendingIntent {
    val intent = Intent(context, AlarmReceiver::class.java).apply {
        putExtra("alarm_id", alarm.id)
    }
    return PendingIntent.getBroadcast(
        context,
        alarm.id,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * Formats the given days bitmask into a string of short day names separated by commas.
 * Supports configurable first day of week.
 *
 * @param context Application context (for resources and settings)
 * @param days Bitmask representing selected days
 * @return Formatted string of selected days
 */
fun formatWeekDays(context: Context, days: Int): String = when (days) {
    -2 -> context.getString(R.string.early_alarm)
    -1 -> context.getString(R.string.smart_time_alarm)
    // 127 is all seven day bits, 1 + 2 + … + 64.
    127 -> context.getString(R.string.every_day)
    else -> {
        val dayMasks = mutableListOf(1, 2, 4, 8, 16, 32, 64)
        // The names array must hold seven entries in the same order as the masks. Both lists are
        // reordered together so index i still pairs them.
        val dayNames = context.resources.getStringArray(R.array.repeat_mode_short_names).asList().toMutableList()
        val sundayFirst = ContextHelpers.themePreferences(context).isWeekOrderReversed()

        if (sundayFirst) {
            AppHelpers.moveLastToFront(dayMasks)
            AppHelpers.moveLastToFront(dayNames)
        }

        val selectedDays = mutableListOf<String>()
        for ((i, mask) in dayMasks.withIndex()) {
            if (days and mask != 0) {
                selectedDays.add(dayNames[i])
            }
        }

        // Create SpannableStringBuilder to apply colors
        val spannableBuilder = SpannableStringBuilder()

        for ((index, dayName) in selectedDays.withIndex()) {
            val start = spannableBuilder.length
            spannableBuilder.append(dayName)

            // Alternate between blue and red
            val color = if (index % 2 == 0) Color.BLUE else Color.RED
            spannableBuilder.setSpan(
                ForegroundColorSpan(color),
                start,
                start + dayName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The separator goes only between names, for example "Mon, Wed". A mask with no day
            // bits yields an empty string.
            if (index < selectedDays.size - 1) {
                spannableBuilder.append(", ")
            }
        }

        SpannableString(spannableBuilder).toString()
    }
}

/**
 * Returns a preferences store for timer-related preferences,
 * built on the application context.
 *
 * @param context Application context
 * @return AlarmStore instance
 */
fun getTimerPrefs(context: Context) = AlarmStore(context.applicationContext, 2)

/**
 * Returns the singleton AlarmDatabase instance, creating it on the
 * application context when needed.
 *
 * @param context Application context
 * @return AlarmDatabase instance
 */
fun getAlarmRepository(context: Context): AlarmDatabase {
    // The singleton is built on the application context, so it keeps no reference to an activity.
    val applicationContext = context.applicationContext
    if (AlarmDatabase.instance == null) {
        AlarmDatabase.instance = AlarmDatabase(applicationContext)
    }
    return AlarmDatabase.instance!!
}

/**
 * Creates a PendingIntent for dismissing the alarm via BroadcastReceiver.
 */
fun dismissAlarmPendingIntent(context: Context, alarmId: Int): PendingIntent {
    val intent = Intent(context, DismissAlarmReceiver::class.java).apply {
        putExtra("alarm_id", alarmId)
        putExtra("notification_id", 10003)
    }
    // The request code is the alarm id, as in alarmPendingIntent. The target receiver differs, so
    // the two intents do not replace each other.
    return PendingIntent.getBroadcast(
        context,
        alarmId,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

fun earlyDismissPendingIntent(context: Context, alarm: Alarm): PendingIntent {
    val intent = Intent(context, EarlyAlarmDismissalReceiver::class.java).apply {
        putExtra("alarm_id", alarm.id)
    }
    return PendingIntent.getBroadcast(
        context,
        alarm.id,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * Hands the callback to the executor wrapped in a DeferredTimerAction.
 */
fun runInBackground(context: Context, work: (List<Alarm>) -> Unit) {
    BackgroundExecutor.execute(DeferredTimerAction(context, 3, work))
}

/**
 * Formats the given time of day into a styled time string.
 *
 * Supports both 24-hour and 12-hour formats. In 12-hour mode, the AM/PM suffix is
 * uppercased, recolored, drawn with the app font and optionally shrunk.
 *
 * @param context Application context used for system settings and fonts
 * @param secondsOfDay Time of day, in seconds after midnight
 * @param hideAmPm If true the AM/PM suffix is drawn at 40% size
 * @return A SpannableString with styled formatting for typography
 */
fun formatTime(context: Context, secondsOfDay: Int, hideAmPm: Boolean): SpannableString {
    val use24HourFormat = DateFormat.is24HourFormat(context)
    // The value is split as seconds after midnight. For example, 45300 gives hours 12, minutes 35
    // and seconds 0.
    val hours = (secondsOfDay / 3600) % 24
    val minutes = (secondsOfDay / 60) % 60
    val seconds = secondsOfDay % 60
    val typeface: Typeface? = runCatching { ResourcesCompat.getFont(context, R.font.pixel) }.getOrNull()

    var formattedTimeSpannableString: SpannableString
    if (use24HourFormat) {
        val formattedTime = CurrentMinuteOfDay.format(hours, minutes, seconds, use24HourFormat)
        formattedTimeSpannableString = SpannableString(formattedTime)
    } else {
        val amPmSuffix = context.getString(if (hours < 12) R.string.am else R.string.pm)
        val formattedTime = CurrentMinuteOfDay.format(
            if (hours == 0 || hours == 12) 12 else hours % 12,
            minutes,
            seconds,
            use24HourFormat
        )
        val combined = "$formattedTime $amPmSuffix".replace("am", "AM").replace("pm", "PM")
        formattedTimeSpannableString = SpannableString(combined)

        // The spans cover the last three characters, the space plus a two-letter suffix. A suffix
        // of another length would shift them.
        val amPmStartIndex = formattedTimeSpannableString.length - 3
        formattedTimeSpannableString.setSpan(
            RelativeSizeSpan(if (hideAmPm) 0.4f else 1f),
            amPmStartIndex,
            formattedTimeSpannableString.length,
            0
        )
        formattedTimeSpannableString.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.material_red_800)),
            amPmStartIndex,
            formattedTimeSpannableString.length,
            0
        )
        // A null typeface throws on the non-null assertion. The exception is caught, and the
        // suffix keeps the default font.
        try {
            formattedTimeSpannableString.setSpan(
                TypefaceSpan(typeface!!),
                amPmStartIndex,
                formattedTimeSpannableString.length,
                0
            )
        } catch (ignored: Exception) {
        }
    }
    return formattedTimeSpannableString
}

/**
 * Creates a PendingIntent that opens tab 1, falling back to MainActivity
 * when no launch intent is available.
 */
fun mainActivityPendingIntent(context: Context): PendingIntent {
    val fullScreenIntent = ContextHelpers.launchIntent(context)
    val intent = fullScreenIntent ?: Intent().setClassName(context, "com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity")
    intent.putExtra("open_tab", 1)
    // The request code 9996 is fixed, so every alarm shares one show intent and
    // FLAG_UPDATE_CURRENT overwrites its extras.
    return PendingIntent.getActivity(
        context,
        9996,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * Returns TimerRepository instance.
 */
fun getTimerRepository(context: Context) = TimerRepository(context, 11)

/**
 * Cancels a notification by ID.
 */
fun cancelNotification(context: Context, notificationId: Int) {
    val notificationManager = context.applicationContext
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(notificationId)
}

/**
 * Reschedules all alarms, skipping one-time alarms whose time has already passed today.
 */
fun rescheduleAllAlarms(context: Context) {
    val alarms = getAlarmRepository(context).getAlarms().filter { it.isEnabled }
    for (alarm in alarms) {
        // One-time (-1) alarms whose minute has already been reached are skipped. -2 and repeating
        // alarms are always rescheduled.
        if (alarm.days == -1 &&
            alarm.timeInMinutes <= CurrentMinuteOfDay.now()
        ) {
            continue
        }
        scheduleAlarm(context, alarm, notify = false)
    }
}

/**
 * Schedules the alarm and optionally shows a toast.
 *
 * @param context       Application context.
 * @param alarm         The alarm to schedule.
 * @param notify        Whether to show a toast with remaining time.
 */
fun scheduleAlarm(
    context: Context,
    alarm: Alarm,
    notify: Boolean
) {
    val calendar = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY }
    val currentTimeInMinutes = CurrentMinuteOfDay.now()

    when (alarm.days) {
        -1 -> {
            val minutesDiff = alarm.timeInMinutes - currentTimeInMinutes
            setExactAlarm(
                context,
                alarm,
                (minutesDiff * 60) - calendar.get(Calendar.SECOND)
            )
            if (notify) showAlarmSetToast(context, minutesDiff)
        }
        -2 -> {
            // 1440 minutes moves the alarm to the same time tomorrow.
            val minutesDiff = alarm.timeInMinutes - currentTimeInMinutes + 1440
            setExactAlarm(
                context,
                alarm,
                (minutesDiff * 60) - calendar.get(Calendar.SECOND)
            )
            if (notify) showAlarmSetToast(context, minutesDiff)
        }
        else -> {
            // Eight passes cover today plus seven days. A single-day mask whose time has passed
            // today is then found at i = 7.
            for (i in 0 until 8) {
                // Monday (2) gives (2 + 5) % 7 = 0, so bit 1. Sunday (1) gives 6, so bit 64.
                val weekDayIndex = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
                if (alarm.days and 2.0.pow(weekDayIndex).toInt() != 0) {
                    // Today counts only when the alarm minute is strictly ahead. The current
                    // minute rolls to the next matching day.
                    if (alarm.timeInMinutes > currentTimeInMinutes || i > 0) {
                        val minutesDiff = i * 1440 + (alarm.timeInMinutes - currentTimeInMinutes)
                        setExactAlarm(
                            context,
                            alarm,
                            (minutesDiff * 60) - calendar.get(Calendar.SECOND)
                        )
                        if (notify) showAlarmSetToast(context, minutesDiff)
                        break
                    }
                }
                calendar.add(Calendar.DATE, 1)
            }
        }
    }
}

/**
 * Sets the alarm clock entry using AlarmManager and schedules the early dismissal broadcast.
 */
fun setExactAlarm(context: Context, alarm: Alarm, secondsUntilAlarm: Int) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    try {
        // Int milliseconds fit here. The largest offset, 7 × 1440 × 60 = 604800 s, gives
        // 604,800,000 ms.
        val triggerTime = System.currentTimeMillis() + secondsUntilAlarm * 1000
        val showIntent = mainActivityPendingIntent(context)
        val alarmIntent = alarmPendingIntent(context, alarm)
        alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(triggerTime, showIntent), alarmIntent)

        // Early dismissal fires 10 minutes before the alarm, or after 500 ms if the alarm is closer
        val millisUntilAlarm = triggerTime - System.currentTimeMillis()
        // Early dismissal fires 10 minutes before the alarm, or 500 ms from now when the alarm is
        // closer than that.
        if (millisUntilAlarm < 10.minutes.inWholeMilliseconds) {
            val earlyAlarmTime =
                System.currentTimeMillis() + 500
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, earlyAlarmTime,
                earlyDismissPendingIntent(context, alarm)
            )
        } else {
            val earlyAlarmTime =
                triggerTime - 10.minutes.inWholeMilliseconds
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, earlyAlarmTime,
                earlyDismissPendingIntent(context, alarm)
            )
        }

    } catch (e: Exception) {
        // Any scheduling exception is passed to ContextHelpers.showError, so it never reaches the caller.
        ContextHelpers.showError(context, e)
    }
}

/**
 * Displays a toast showing how soon the alarm is set to ring.
 */
fun showAlarmSetToast(context: Context, minutesDiff: Int) {
    val prefix = context.getString(R.string.alarm_in)
    val timeTxt = ContextHelpers.formatMinutes(context, minutesDiff)
    // The alarm_in string must contain exactly one format specifier for the time text.
    val formatted = String.format(prefix, timeTxt)
    ContextHelpers.showToast(context, formatted, Toast.LENGTH_LONG)
}

// The ringing screens call this form; its JVM name keeps it apart from getTimerPrefs(Context).
@JvmName("timerPrefs")
fun Context.getTimerPrefs() = getTimerPrefs(this)

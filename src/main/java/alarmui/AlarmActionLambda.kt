/*
 * Dispatches on the branch number set at construction and runs one of fourteen alarm-app
 * callbacks: removing a custom sound, completing a future from a job, building or caching
 * typefaces, saving an edited alarm, finishing the intent or snooze screens, updating timer
 * dialogs, checking full-screen-intent permission, and finding the next alarm to ring. receiver
 * and argument are fixed when the object is built, and only p changes per call. Each branch casts
 * these three values to the types it expects, so a mismatched combination throws
 * ClassCastException. Every branch except 2 returns Unit.
 */
package alarmui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.widget.RadioGroup
import android.widget.ScrollView

import androidx.concurrent.futures.CallbackToFutureAdapter

import app.alarm.ui.StoragePermissionActivity as BaseActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.EditAlarmActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.IntentHandlerActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.SnoozeReminderActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.commons.clocktimee.views.MyTextView
import com.google.android.gms.internal.measurement.ContextHelpers
import com.google.gson.Gson
import androidx.core.content.ContextCompat as ColorResolver
import androidx.appcompat.app.AlertDialog as AlertDialogCompat
import app.common.FontCache
import app.fonts.FontRequest
import app.fonts.FontRequestKey
import app.fonts.FontResult
import app.alarm3.TimerListFragment
import app.alarm.AlarmSoundHolder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import alarmui.SwitchCancelListener
import database.FontFamilyRegistry
import models.AlarmSound
import support.PermissionDialog
import alarmdata.AlarmStore as SoundPrefs
import json.JsonHelper
import app.alarmclock.timers.TimerDialogBinding as TimerConfigHolder
import app.alarmclock.timers.ResultHandler as TimerConfigStore
import app.alarm2.*
import app.alarm2.FalseCallbackInvoker
import app.alarm2.FullScreenIntentLauncher
import app.alarm.binding.DialogEditAlarmBinding
import com.google.gson.reflect.TypeToken

import java.util.Calendar
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Declares arity 1 and implements (Any?) -> Any?, so an instance can be passed wherever a
 * one-argument Kotlin function is expected. The branch value, not the type, decides what runs.
 */
class AlarmActionLambda(
    val receiver: Any?,
    val branch: Int,
    val argument: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The opt-in is needed for Deferred.getCompleted, which branch 1 uses and which is an
     * experimental coroutines API.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(p: Any?): Any? {
        // Any branch value outside 0 through 12 reaches the else case, the next-alarm search.
        return when (branch) {
            0 -> {
                // Drops the sound from the saved custom sounds; if it was checked,
                // the first sound of the other group gets checked instead.
                val chooser = receiver as FileChooserHandler
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // AlarmSound objects rather than untyped maps.
                val soundsToken = object : TypeToken<ArrayList<AlarmSound>>() {}
                val gson = Gson()
                val config = chooser.config
                // A missing key gives the empty default, and Gson returns null for empty JSON
                // input, so the null check below replaces it with an empty list.
                val json = (config.prefs as SharedPreferences).getString("your_alarm_sounds", "")!!
                var loaded = gson.fromJson<ArrayList<AlarmSound>?>(json, soundsToken.type)
                if (loaded == null) {
                    loaded = ArrayList()
                }
                // The list just read from prefs replaces chooser.sounds, so the removal works on
                // the list as last saved.
                chooser.sounds = loaded
                val removed = argument as AlarmSound
                // Removal relies on AlarmSound equality. If nothing matches, the list and the JSON
                // written back keep the same entries.
                loaded.remove(removed)
                // chooser.sounds is the same list object as loaded, so this serializes the list
                // after the removal.
                val saved = Gson().toJson(chooser.sounds as ArrayList<*>)
                (config.prefs as SharedPreferences).edit().putString("your_alarm_sounds", saved).apply()
                chooser.refresh()
                val radio = chooser.registry
                // Radio button ids are sound ids, as the check call below also shows, so this
                // tests whether the removed sound was the checked custom entry.
                if (removed.id == radio.dialogSelectAlarmCustomRadio.checkedRadioButtonId) {
                    radio.dialogSelectAlarmCustomRadio.clearCheck()
                    // If items is empty, first is null and the system group is asked to check id
                    // 0.
                    val first = (chooser.items as ArrayList<*>).firstOrNull() as AlarmSound?
                    radio.dialogSelectAlarmSystemRadio.check(first?.id ?: 0)
                }
                // The removal listener runs only after prefs and radio state have been updated.
                chooser.onRemoved.invoke(removed)
                Unit
            }

            1 -> // Invoked when the wrapped job completes (success, failure, or cancellation).
            {
                // p is the completion cause, which is null when the job finished normally.
                val cause = p as Throwable?
                val completer = receiver as CallbackToFutureAdapter.Completer<Any?>
                if (cause != null) {
                    if (cause is CancellationException) {
                        // A cancelled job cancels the future instead of failing it with the
                        // CancellationException.
                        completer.setCancelled()
                    } else {
                        completer.setException(cause)
                    }
                } else {
                    val job = argument as Deferred<*>
                    // getCompleted() throws while the job is still running and
                    // rethrows the failure of a job that completed exceptionally
                    completer.set(job.getCompleted())
                }
                Unit
            }

            // Builds a typeface from a request key. arg1 0 means upright and 1 means italic, while
            // the request supplies the weight. For example, arg1 1 with weight 700 gives a bold
            // italic default-family face. Any arg1 other than 0 or 1 gives an upright face made
            // through Typeface.create.
            2 -> {
                val registry = receiver as FontFamilyRegistry
                val fontKey = argument as FontRequestKey
                val weight = fontKey.arg1
                val fontStyleBit = weight == 0
                val fontStyle = fontKey.request
                val typeface =
                    // Upright style with the default request keeps the shared default typeface
                    if (fontStyleBit && fontStyle == FontRequest.DEFAULT) Typeface.DEFAULT
                    else Typeface.create(
                        Typeface.DEFAULT,
                        fontStyle.weight, weight == 1
                    )
                FontResult(typeface, true);
            }

            // Holding fontCache.lock makes this put or remove one step with respect to any other
            // code that locks the same object.
            3 -> // Caches a cacheable result for the request, otherwise evicts the request.
            {
                val fontResult = p as FontResult
                val fontCache = receiver as FontCache
                val lock = fontCache.lock
                val requestKey = argument as FontRequestKey
                synchronized(lock) {
                    if (fontResult.cacheable) {
                        fontCache.cache.put(requestKey, fontResult)
                    } else {
                        fontCache.cache.remove(requestKey)
                    }
                }
                Unit
            }

            // p is the save decision. False skips everything. True inserts or updates the edited
            // alarm, then returns it as the activity result.
            4 -> {
                receiver as EditAlarmActivity
                if (p as Boolean) {
                    // An id of 0 marks an alarm that has not been stored yet, so it is inserted.
                    // Any other id is updated in place.
                    var alarmId = 0
                    var ex: Exception? = null
                    try {
                        Log.d("TAG1414", ":tryyyyyyyyyyyyyy ")
                        alarmId = receiver.alarm.id
                    } catch (e: Exception) {
                        ex = e
                    }

                    if (ex == null) {
                        // ref carries the new row id out of the insert. On the update path it
                        // keeps whatever value the caller put in it.
                        val ref = argument as Ref.IntRef
                        try {
                            if (alarmId == 0) {
                                Log.d("TAG1414", ":4444444444 ${receiver.alarm.id}")
                                val repo = getAlarmRepository(receiver)
                                ref.element = repo.insert(receiver.alarm)
                                // Insert returns -1 on failure. The toast is shown, but the flow
                                // still continues to save and finish.
                                if (ref.element == -1) {
                                    ContextHelpers.showToast(receiver, R.string.unknown_error_occurred)
                                }
                            } else {
                                Log.d("TAG1414", ":55555555555 ")
                                val repo = getAlarmRepository(receiver)
                                if (!repo.update(receiver.alarm))
                                    ContextHelpers.showToast(receiver, R.string.unknown_error_occurred)
                            }

                            try {
                                Log.d("TAG1414", ":tryyyyyyyyyyyyyyyyy ${receiver.alarm}")
                                Log.d("TAG1414", ":alarmId----------- ${ref.element}")

                                // Order matters here. The alarm is written to timer prefs before
                                // its id is overwritten with ref.element, and only then placed in
                                // the RESULT_ALARM extra.
                                val timerPrefs = getTimerPrefs(receiver)
                                timerPrefs.save(receiver.alarm)
                                receiver.alarm.id = ref.element
                                val resultIntent = Intent()
                                resultIntent.putExtra("RESULT_ALARM", receiver.alarm)
                                receiver.setResult(Activity.RESULT_OK, resultIntent)
                                receiver.finish()
                            } catch (e: Exception) {
                                Log.d("TAG1414", ":catchhhhhhhh ${e.message}")
                            }
                        } catch (e: Exception) {
                            ex = e
                        }
                    }
                    // Failures while reading the id or in insert and update are only logged. No
                    // toast is shown and no result is set.
                    if (ex != null) {
                        Log.d("TAG1414", ":catchhhhhhhhhh ${ex.message}")
                    }
                }
                Unit
            }

            5 -> {
                // p is the id of the stored alarm. It is written back before the intent handler
                // processes the alarm and closes.
                val id = (p as Number).toInt()
                val savedAlarm = receiver as Alarm
                savedAlarm.id = id
                val intentHandler = argument as IntentHandlerActivity
                intentHandler.handleSavedAlarm(savedAlarm)
                intentHandler.finish()
                Unit
            }

            6 -> {
                // p is in seconds, and the saved snooze time uses integer division. For example,
                // 90 seconds saves 1 minute, while setExactAlarm still gets the full 90.
                val snoozeSeconds = (p as Number).toInt()
                val snoozeActivity = receiver as SnoozeReminderActivity
                getTimerPrefs(snoozeActivity).setSnoozeTime(snoozeSeconds / 60)
                setExactAlarm(snoozeActivity, argument as Alarm, snoozeSeconds)
                snoozeActivity.finish()
                // Zero for both animations closes the screen without a transition.
                snoozeActivity.overridePendingTransition(0, 0)
                Unit
            }

            7 -> // If the removed sound was the alarm's sound, fall back to the default sound.
            {
                // Sounds are matched by uri. Only a matching alarm is reset to the default sound,
                // and its label text is updated too.
                val removedSound = p as AlarmSound
                val soundHolder = receiver as AlarmSoundHolder
                if (soundHolder.alarm.soundUri == removedSound.uri) {
                    val context = (argument as DialogEditAlarmBinding).root.context
                    val sound = ContextHelpers.defaultAlarmSound(context)
                    val alarm = soundHolder.alarm
                    alarm.soundTitle = sound.title
                    alarm.soundUri = sound.uri
                    soundHolder.binding.soundText.text = sound.title
                }
                // Runs for every removed sound, matching or not, using the holder's activity.
                updateAlarmSound(soundHolder.activity, removedSound.uri)
                Unit
            }

            8 -> // If the removed sound was the timer's sound, fall back to the default sound.
            {
                val removedSound = p as AlarmSound
                val timerDialog = receiver as TimerConfigStore
                // Only a timer that uses the removed uri gets the default sound passed to handle.
                if (timerDialog.timer.soundUri == removedSound.uri) {
                    timerDialog.handle(ContextHelpers.defaultAlarmSound((argument as TimerConfigHolder).root.context))
                }
                // Runs whether or not the timer used the removed sound, with the dialog root's
                // context.
                updateAlarmSound((argument as TimerConfigHolder).root.context, removedSound.uri)
                Unit
            }

            9 -> {
                val timerDialog = receiver as TimerConfigStore

                // Store the timer configuration before handing the value to the listener.
                val timerPrefs = getTimerPrefs(timerDialog.activity)
                val prefs = timerPrefs.prefs
                // The whole timer is stored as JSON under timer_last_config, so it is saved even
                // if the listener later fails.
                prefs.edit().putString("timer_last_config", JsonHelper.gson.toJson(timerDialog.timer)).apply()

                // p is the chosen duration as a Long. The dismiss below runs only after the
                // listener returns, so an exception in the listener leaves the dialog open.
                val ms = (p as Number).toLong()
                val listener = timerDialog.callback
                listener.invoke(ms)

                // Finally, close the dialog
                val dialog = argument as AlertDialogCompat
                dialog.dismiss()

                Unit
            }

            10 -> {
                val timerDialog = receiver as TimerConfigStore

                val dialog = p as AlertDialogCompat
                // Replacing the positive button's listener bypasses AlertDialog's automatic
                // dismiss. The new listener is built with timerDialog, 9 and this dialog, which
                // are the receiver, branch and argument that branch 9 expects.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(app.adapters.DialogClickListener(timerDialog, 9, dialog))
                // A null typeface keeps the buttons' own typeface. The color and the 16sp size
                // apply either way.
                val secondaryButtonStyle = argument as Typeface?

                // Style Positive Button
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.let { btn ->
                    btn.setTextColor(ColorResolver.getColor(timerDialog.activity, R.color.theme_color_primary))
                    secondaryButtonStyle?.let { btn.typeface = it }
                    btn.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 16f)
                }

                // Style Negative Button (Cancel)
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.let { btn ->
                    btn.setTextColor(ColorResolver.getColor(timerDialog.activity, R.color.theme_color_primary))
                    secondaryButtonStyle?.let { btn.typeface = it }
                    btn.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 16f)
                }

                Unit
            }

            11 -> // Stores the chosen seconds on the timer (non-positive values become 10) and refreshes the duration label.
            {
                // Example: -5 or 0 both become 10, and the label is then formatted from 10.
                var durationSeconds = (p as Number).toInt()
                if (durationSeconds <= 0) {
                    durationSeconds = 10
                }
                val editedTimer = receiver as Timer
                editedTimer.seconds = durationSeconds
                val holder = (argument as TimerConfigStore).binding
                holder.durationLabel.text = TimerListFragment.formatDuration(durationSeconds)
                Unit
            }

            12 -> {
                // p is the permission grant result. Only a grant on a device where full-screen
                // intents are also allowed calls the callback directly with true. Every other path
                // hands the callback to a FalseCallbackInvoker inside a PermissionDialog.
                val isGranted = p as Boolean
                val callback = argument as Function1<Any?, Any?>
                val baseActivity = receiver as BaseActivity
                if (isGranted) {
                    // From API 34, granting alone is not enough, because canUseFullScreenIntent
                    // must also hold. Below 34 this check is skipped.
                    if (Build.VERSION.SDK_INT >= 34 &&
                        !ContextHelpers.notificationManager(baseActivity).canUseFullScreenIntent()
                    ) {
                        PermissionDialog(baseActivity,
                            R.string.full_screen_intent_permission_hidden_list,
                            FullScreenIntentLauncher(baseActivity, 0),
                            FalseCallbackInvoker(0, callback))
                    } else {
                        callback.invoke(true)
                    }
                } else {
                    PermissionDialog(baseActivity,
                        R.string.full_screen_intent_permission_ungranted_list,
                        FullScreenIntentLauncher(baseActivity, 1),
                        FalseCallbackInvoker(1, callback))
                }
                Unit
            }

            else -> // Finds the alarm that rings next and reports its weekday and time with its label,
                // or ("", "") when there is none.
            {
                // p is the alarm list, receiver is the two-argument result callback, and argument
                // is the Context used for strings and time format.
                val alarms = p as List<*>?
                val onResult = receiver as (Any?, Any?) -> Any?
                if (alarms.isNullOrEmpty()) {
                    onResult.invoke("", "")
                } else {
                    val iterator = alarms.iterator()
                    var nearest: Pair<Int, String>? = null
                    while (iterator.hasNext()) {
                        val candidate = iterator.next() as Alarm
                        Log.d("TAG101", "days:---- ${candidate.days}")
                        Log.d("TAG101", "timeInMinutes:---- ${candidate.timeInMinutes}")
                        val alarmTime = candidate.timeInMinutes
                        val daysOfWeek = candidate.days
                        val now = Calendar.getInstance()
                        now.setFirstDayOfWeek(Calendar.MONDAY)
                        val currentTimeInMinutes =
                            (now.get(Calendar.HOUR_OF_DAY) * 60) + now.get(Calendar.MINUTE)
                        // Monday = 0 ... Sunday = 6
                        val currentDayIndex = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7

                        var minDiff = Int.MAX_VALUE
                        for (i in 0 until 7) {
                            // Check if alarm should be active on this day in the next 7 days
                            val bit = (daysOfWeek shr (currentDayIndex + i) % 7) and 1
                            if (bit > 0) {
                                // Example: now is Wednesday 10:00 (600) and the alarm is 08:00
                                // (480) on Wednesday and Friday. For i=0, 480 ≤ 600, so diff is
                                // 10080 − 120 = 9960. For i=2, 2880 + 480 − 600 gives 2760. Friday
                                // wins.
                                val alarmTimeToday = (i * 1440) + alarmTime
                                // An alarm time equal to the current minute counts as passed, so
                                // it gives a full week, 10080, never 0.
                                val diff = if (alarmTimeToday > currentTimeInMinutes) {
                                    // Later today or later in the week
                                    alarmTimeToday - currentTimeInMinutes
                                } else {
                                    // Already passed today: the next occurrence is a week later
                                    7 * 1440 - (currentTimeInMinutes - alarmTimeToday)
                                }
                                if (diff < minDiff) {
                                    minDiff = diff
                                }
                            }
                        }
                        (if (minDiff == Int.MAX_VALUE) null else minDiff).let { diffMinutes ->
                            if (diffMinutes != null) {
                                Pair(diffMinutes, candidate.label)
                            } else {
                                null
                            }
                        }?.let { currentAlarm ->
                            if (nearest == null) {
                                nearest = currentAlarm
                            } else {
                                // The strict comparison keeps the earlier alarm in list order when
                                // two alarms tie.
                                if (nearest!!.first > currentAlarm.first) {
                                    nearest = currentAlarm
                                }
                            }
                        }
                    }
                    // MAX_VALUE marks that no alarm had an active day, and it leads to ("", "")
                    // below.
                    val result: Pair<Int, String> = nearest ?: Pair(Int.MAX_VALUE, "")
                    val minutesUntilAlarm = result.first
                    val label = result.second
                    if (minutesUntilAlarm == Int.MAX_VALUE) {
                        onResult.invoke("", "")
                    } else {
                        val cal = Calendar.getInstance()
                        cal.setFirstDayOfWeek(Calendar.MONDAY) // M T W T F S S ordering
                        // Adding the minutes to the current time gives the ring moment. Its
                        // weekday is remapped to the same Monday-first index to pick a name from
                        // array_week_names.
                        cal.add(Calendar.MINUTE, minutesUntilAlarm)
                        val weekDayIndex = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7
                        val context = argument as Context
                        val weekday =
                            context.resources.getStringArray(R.array.array_week_names)[weekDayIndex]
                        val timeFormat =
                            if (android.text.format.DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
                        val fmt = java.text.SimpleDateFormat(timeFormat, java.util.Locale.getDefault())
                        // The weekday name and the formatted time, joined by one space, go to the
                        // callback together with the alarm's label.
                        val formatted = "$weekday ${fmt.format(cal.time)}"
                        onResult.invoke(formatted, label)
                    }
                }
                Unit
            }
        }
    }
}

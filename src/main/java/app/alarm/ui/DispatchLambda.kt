/*
 * Runs one of eighteen behaviours chosen by caseId, acting on the object held in target and on the
 * single argument passed to invoke. The two fields are set once at construction, so each instance
 * always runs the same branch. The branches cover dialog storage, font lookup through a
 * lock-guarded cache, snooze handling, background reordering for preview screens, alarm and timer
 * list upkeep, future completion and a few small adapters. Most branches return Unit. Case 4
 * returns the font value, case 10 returns what the target returns, case 11 returns a match group
 * and case 17 returns a string; the default branch calls every function in a list.
 */
package app.alarm.ui

import alarmui.AlarmActionLambda
import alarmui.AlarmPickerDialog
import alarmui.SwitchLambda
import android.graphics.Color
import android.os.Build
import app.alarm2.getTimerPrefs
import app.alarm2.setExactAlarm
import app.alarm3.AlarmListFragment
import app.alarm3.TimerListFragment
import app.alarmclock.timers.ResultHandler
import app.background.BackgroundExecutor
import app.common.DialogHost
import app.common.FontCache
import androidx.appcompat.app.AlertDialog
import app.fonts.FontRequestKey
import app.fonts.FontResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.results.RequestCodeGenerator
import models.AlarmSound
import alarmdata.CurrentMinuteOfDay
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity11
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.EditAlarmActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.google.android.gms.internal.ads.SelectAlarmDialog
import com.google.android.gms.internal.measurement.ContextHelpers
import database.FontFamilyRegistry
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Passing arity 1 to Lambda and also implementing (Any?) -> Any? lets one instance go to any API
 * that expects a one-argument function. The target must have the type that caseId's branch casts
 * it to.
 */
class DispatchLambda(val target: Any?, val caseId: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The no-argument form wraps RequestCodeGenerator with case 10, which calls the
     * target with no arguments and ignores the value passed in.
     */
    constructor() : this(RequestCodeGenerator, 10)

    /**
     * Each branch casts target and value to the types it needs. A mismatch throws
     * ClassCastException, and a null value in a branch with a non-null cast throws before any work
     * is done.
     */
    override fun invoke(value: Any?): Any? {
        val obj = this.target
        when (caseId) {
            0 -> {
                val valueBoolean = value as Boolean
                (obj as (Boolean) -> Any?).invoke(valueBoolean)
                return Unit
            }
            1 -> {
                (obj as DialogHost).dialog = value as AlertDialog
                return Unit
            }
            2 -> {
                // Cases 2 and 13 do nothing beyond their two casts: a value or target of another
                // type throws, and otherwise Unit is returned.
                value as AlertDialog
                obj as FontCache
                return Unit
            }
            3 -> {
                (obj as AlarmPickerDialog).dialog = value as AlertDialog
                return Unit
            }
            4 -> {
                val key = value as FontRequestKey
                // The lookup, the loader and the stored entry all use this key rebuilt from the
                // caller's four fields.
                val key2 = FontRequestKey(key.request, key.arg1, key.arg2, key.arg3)
                val fontFamilyRegistry = obj as FontFamilyRegistry
                val fontCache = fontFamilyRegistry.fontCache
                val loader = AlarmActionLambda(fontFamilyRegistry, 2, key2)
                // The lock is held only for the lookup. The load below runs outside it, so two
                // threads that miss on the same key may both load.
                synchronized(fontCache.lock) {
                    val cached = fontCache.cache.get(key2)
                    if (cached != null) {
                        // Only a cacheable result is served from the cache
                        if (cached.cacheable) {
                            return cached.value
                        }
                        // An entry that is not cacheable is dropped, and the code falls through to
                        // a fresh load.
                        fontCache.cache.remove(key2)
                    }
                }
                val fontResult: FontResult
                try {
                    // The loader gets a second AlarmActionLambda bound to the cache and the same
                    // key, and its result is cast to FontResult.
                    fontResult = loader.invoke(AlarmActionLambda(fontCache, 3, key2)) as FontResult
                } catch (e: Exception) {
                    // Any Exception from the load is rethrown as IllegalStateException with the
                    // original as its cause, and nothing is cached.
                    throw IllegalStateException("Could not load font", e)
                }
                synchronized(fontCache.lock) {
                    // The first stored result wins: if another thread stored one meanwhile, this
                    // one is not put. A non-cacheable result is returned but never stored.
                    if (fontCache.cache.get(key2) == null && fontResult.cacheable) {
                        fontCache.cache.put(key2, fontResult)
                    }
                }
                // The freshly loaded value is returned even when an entry stored by another thread
                // was kept instead.
                return fontResult.value
            }
            5 -> {
                val seconds = (value as Number).toInt()
                val alarmPreviewActivity = obj as AlarmPreviewActivity

                // The picker gives seconds; the snooze is saved in whole minutes (90 stores 1).
                // setExactAlarm receives the seconds.
                val minutes: Int = seconds / 60
                getTimerPrefs(alarmPreviewActivity).setSnoozeTime(minutes)
                val alarm = alarmPreviewActivity.alarm
                // alarm!! throws when the activity has no alarm, after the preference is saved but
                // before snoozed is set.
                setExactAlarm(alarmPreviewActivity, alarm!!, seconds)
                // snoozed is already true when dismissAlarm runs.
                alarmPreviewActivity.snoozed = true
                alarmPreviewActivity.dismissAlarm()
                return Unit
            }
            6 -> {
                val seconds = (value as Number).toInt()
                val alarmPreviewActivity = obj as AlarmPreviewActivity11
                // Unlike case 5, nothing is rescheduled here. Only the whole minutes are saved, so
                // 59 seconds stores 0, and then the alarm is dismissed.
                val minutes: Int = seconds / 60
                getTimerPrefs(alarmPreviewActivity).setSnoozeTime(minutes)
                alarmPreviewActivity.dismissAlarm()
                return Unit
            }
            7 -> {
                val resId = (value as Number).toInt()
                val digitalPreviewActivity = obj as Digital_Preview_Activity
                val window = digitalPreviewActivity.window
                val decorView = digitalPreviewActivity.window.decorView
                // Hides the status and navigation bars; a swipe shows them for a short time.
                val insetsController = WindowInsetsControllerCompat(window, decorView)
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                insetsController.hide(WindowInsetsCompat.Type.systemBars())
                val color = Color.BLACK
                val list = digitalPreviewActivity.bgColors
                // Black is moved to the front and the list is capped at five. For example,
                // [A,B,C,D,E] without black loses E, giving [BLACK,A,B,C,D]. Then A is inserted at
                // index 2 and the A at index 1 is removed, so the order stays [BLACK,A,B,C,D].
                list.remove(color)

                if (list.size == 5) {
                    list.removeAt(4)
                }
                list.add(0, color)
                if (list.size > 1) {
                    val nextColor: Int = list[1]
                    if (list.size > 2) {
                        list.add(2, nextColor)
                        list.removeAt(1)
                    }
                }

                digitalPreviewActivity.previewFrame.setBackgroundResource(resId)
                digitalPreviewActivity.updateBgViews()
                // The chosen resource id is kept only after the frame and the colour views have
                // been updated.
                digitalPreviewActivity.savedBgRes = resId
                return Unit
            }
            8 -> {
                val seconds = (value as Number).toInt()
                val activity = obj as EditAlarmActivity
                // The picker gives seconds; the snooze is saved in whole minutes: 125 stores 2.
                val minutes: Int = seconds / 60
                getTimerPrefs(activity).setSnoozeTime(minutes)

                // The label is read back from the preference, so it shows the stored whole
                // minutes, not the raw seconds.
                activity.binding.snoozeText.setText(
                    ContextHelpers.formatMinutes(
                        activity,
                        getTimerPrefs(activity).getSnoozeTime()
                    )
                )

                return Unit
            }
            9 -> {
                val resId = (value as Number).toInt()
                val nightPreviewActivity = obj as Night_Preview_Activity
                val window = nightPreviewActivity.window
                val decorView = nightPreviewActivity.window.decorView
                val insetsController = WindowInsetsControllerCompat(window, decorView)
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                insetsController.hide(WindowInsetsCompat.Type.systemBars())
                val color = Color.BLACK
                // Same steps as case 7, applied to the night preview's own list, frame and
                // circles.
                val list = nightPreviewActivity.backgroundColors
                list.remove(color)

                if (list.size == 5) {
                    list.removeAt(4)
                }
                list.add(0, color)
                if (list.size > 1) {
                    val nextColor: Int = list[1]
                    if (list.size > 2) {
                        list.add(2, nextColor)
                        list.removeAt(1)
                    }
                }

                nightPreviewActivity.wallpaperFrame.setBackgroundResource(resId)
                nightPreviewActivity.updateBackgroundCircles()
                nightPreviewActivity.backgroundResId = resId

                return Unit
            }
            10 -> {
                // The value passed in is ignored. The target is called with no arguments and its
                // result is returned unchanged; the no-argument constructor relies on this.
                return (obj as () -> Any?).invoke()
            }
            11 -> {
                val index = (value as Number).toInt()
                // The number picks a group index. Kotlin's MatchGroupCollection.get returns null
                // for a group that did not take part in the match.
                return (obj as MatchGroupCollection).get(index)
            }
            12 -> {
                // A null sound is ignored; the handler is called only with a non-null one.
                val alarmSound = value as AlarmSound?
                if (alarmSound != null) {
                    (obj as ResultHandler).handle(alarmSound)
                }
                return Unit
            }
            13 -> {
                value as AlertDialog
                obj as SelectAlarmDialog
                return Unit
            }
            14 -> {
                // The clean-up runs only when the delivered list is null or empty; a non-empty
                // list returns Unit at once.
                val list = value as List<Alarm>?
                if (list == null || list.isEmpty()) {
                    val arrayList = ArrayList<Alarm>()
                    val alarmListFragment = obj as AlarmListFragment

                    // Equal minutes count as passed. An alarm at 420 is switched off when the
                    // current minute of the day is 420 or 421, but not at 419.
                    for (alarm in alarmListFragment.alarms) {
                        // One-time alarms whose time has passed are switched off
                        if (alarm.days == -1 && alarm.isEnabled && alarm.timeInMinutes <= CurrentMinuteOfDay.now()) {
                            // The flag is cleared on the in-memory alarm before its task is
                            // queued. The task itself runs on BackgroundExecutor, and arrayList is
                            // shared with every task.
                            alarm.isEnabled = false
                            BackgroundExecutor.execute(
                                SwitchLambda(
                                    alarm,
                                    alarmListFragment,
                                    arrayList,
                                    2
                                )
                            )
                        }
                    }
                    // This runs right after the tasks are queued and removes whatever alarms
                    // arrayList holds at that moment.
                    alarmListFragment.alarms.removeAll(arrayList)
                }
                return Unit
            }
            15 -> {
                (value as Number).toLong()
                val timerListFragment = obj as TimerListFragment

                // The dialog reference is cleared before the rows are redrawn and the timers
                // reloaded.
                timerListFragment.editTimerDialog = null
                // the edited timer is the list's own item, so the differ sees no change: redraw the rows
                timerListFragment.timerAdapter?.notifyDataSetChanged()
                TimerListFragment.reloadTimers(timerListFragment)
                return Unit
            }
            16 -> {
                val th = value as Throwable?
                val jobFuture = obj as androidx.concurrent.futures.ResolvableFuture<*>

                // A null throwable means success, and the future must already be done; otherwise
                // IllegalArgumentException is thrown, as require would.
                if (th == null) {
                    if (!jobFuture.isDone) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (th is CancellationException) {
                    jobFuture.cancel(true)
                } else {
                    val cause = th.cause
                    // One level of wrapping is removed. An ExecutionException whose cause is an
                    // IOException sets the IOException; a throwable without a cause is set as it
                    // is.
                    jobFuture.setException(cause ?: th)
                }
                return Unit
            }
            17 -> {
                // An element that is the collection itself prints as "(this Collection)", so
                // printing never recurses into the same collection. A null value prints as "null".
                return if (value === (obj as AbstractCollection<*>)) "(this Collection)" else value.toString()
            }
            else -> {
                // The default branch calls each function in index order with the same value. An
                // empty list does nothing, and Unit is returned.
                val list = obj as List<(Any?) -> Any?>
                val size = list.size
                for (i in 0 until size) {
                    list[i].invoke(value)
                }
                return Unit
            }
        }
    }
}

/*
 * Runs one of five deferred jobs chosen by kind, with target and payload cast to what that kind
 * expects, so a mismatched pair fails with ClassCastException inside invoke. Kinds 0, 1 and 3
 * write or read alarms and timers through the repositories and then hand control on through
 * TaskRunnable, TimerSaveAndStartAction or a main-looper post. Kind 2 records a preference flag
 * and clicks a view. Any other kind runs a Room query on the calling thread and passes the
 * resulting timer list to a callback.
 */
package app.ads2

import app.alarm.AlarmSoundHolder
import android.content.Context
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import app.alarm2.getAlarmRepository
import app.alarm2.getTimerRepository
import app.alarm2.getTimerPrefs
import app.alarmclock.timers.TaskRunnable
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.IntentHandlerActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.bumptech.glide.DialogHelpers
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.ContextHelpers
import timerdata.TimerRepository
import androidx.room.RoomSQLiteQuery

class DeferredTimerAction private constructor(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Unit {
        when (kind) {
            0 ->
                {
                    val activity = target as IntentHandlerActivity
                    val repository = getAlarmRepository(activity)
                    val alarm = payload as Alarm
                    // The value insert returns is stored as alarm.id before TaskRunnable receives
                    // the alarm, so the UI step sees the saved id. The insert runs on whichever
                    // thread calls invoke, and only TaskRunnable is moved to the UI thread.
                    alarm.id = repository.insert(alarm)
                    activity.runOnUiThread(TaskRunnable(activity, 10, alarm))
                }

            1 ->
                {
                    val activity = target as IntentHandlerActivity
                    // ContextHelpers.openAppSettings runs before the timer is saved. The save's
                    // callback is TimerSaveAndStartAction kind 3, which posts the timer events and
                    // finishes the activity.
                    ContextHelpers.openAppSettings(activity)
                    val timer = payload as Timer
                    getTimerRepository(activity)
                        .insertOrUpdateTimer(
                            timer,
                            TimerSaveAndStartAction(activity, timer, 3)
                        )
                }

            2 -> {
                Log.d("ClockDebug", ":-------------------- ")
                // The flag is applied before performClick. apply updates the in-memory
                // SharedPreferences at once, so a click handler that reads was_alarm_warning_shown
                // from the same preferences file already sees true.
                getTimerPrefs((payload as AlarmSoundHolder).activity).prefs
                    .edit()
                    .putBoolean("was_alarm_warning_shown", true)
                    .apply()
                (target as View).performClick()
            }

            3 -> {
                // getAlarms runs on the calling thread. Only the callback is moved to the main
                // looper, wrapped in TaskRunnable with kind 14.
                val alarms = getAlarmRepository(payload as Context).getAlarms()
                Handler(Looper.getMainLooper())
                    .post(
                        TaskRunnable(
                            target as Function1<*, *>,
                            14,
                            alarms,
                        )
                    )
            }

            else -> {
                // loads all timers ordered by creation time and hands them to the callback
                val timerDao = (target as TimerRepository).timerDao
                val query = RoomSQLiteQuery.acquire("SELECT * FROM timers ORDER BY createdAt ASC", 0)
                val db = timerDao.db
                db.assertNotSuspendingTransaction()
                val cursor: Cursor = AppHelpers.query(db, query, false)
                val timers =
                    try {
                        val idIndex = DialogHelpers.columnIndex(cursor, "id")
                        val secondsIndex = DialogHelpers.columnIndex(cursor, "seconds")
                        val stateIndex = DialogHelpers.columnIndex(cursor, "state")
                        val vibrateIndex = DialogHelpers.columnIndex(cursor, "vibrate")
                        val soundUriIndex = DialogHelpers.columnIndex(cursor, "soundUri")
                        val soundTitleIndex = DialogHelpers.columnIndex(cursor, "soundTitle")
                        val labelIndex = DialogHelpers.columnIndex(cursor, "label")
                        val createdAtIndex = DialogHelpers.columnIndex(cursor, "createdAt")
                        val channelIdIndex = DialogHelpers.columnIndex(cursor, "channelId")
                        val oneShotIndex = DialogHelpers.columnIndex(cursor, "oneShot")
                        // Column indexes are looked up once by name before the loop, so the column
                        // order in the table does not matter. The list is presized to the cursor's
                        // row count.
                        val list = ArrayList<Timer>(cursor.count)
                        while (cursor.moveToNext()) {
                            // id and channelId become null when their column is NULL. vibrate and
                            // oneShot are true for any nonzero integer, so 2 gives true and 0
                            // gives false.
                            val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                            val seconds = cursor.getInt(secondsIndex)
                            val stateJson = cursor.getString(stateIndex)
                            // state is stored as JSON text and turned back into a TimerState by
                            // the DAO's converters.
                            val state = timerDao.converters.jsonToTimerState(stateJson)
                            val vibrate = cursor.getInt(vibrateIndex) != 0
                            val soundUri = cursor.getString(soundUriIndex)
                            val soundTitle = cursor.getString(soundTitleIndex)
                            val label = cursor.getString(labelIndex)
                            val createdAt = cursor.getLong(createdAtIndex)
                            val channelId =
                                if (cursor.isNull(channelIdIndex)) null else cursor.getString(channelIdIndex)
                            val oneShot = cursor.getInt(oneShotIndex) != 0
                            list.add(
                                Timer(id, seconds, state, vibrate, soundUri, soundTitle, label, createdAt, channelId, oneShot)
                            )
                        }
                        list
                    } finally {
                        // The cursor is closed and the query released even if a row fails to
                        // convert. release returns the RoomSQLiteQuery to Room's shared pool, so
                        // query must not be touched afterwards. The payload callback then gets the
                        // list on this same thread, outside the try.
                        cursor.close()
                        query.release()
                    }
                (payload as Function1<Any?, Any?>).invoke(timers)
            }
        }
    }

    /**
     * Always builds kind 1, with the activity as target and the timer as payload; TimerStartAction
     * uses this form for its permission dialog.
     */
    internal constructor(
        activity: IntentHandlerActivity,
        timer: Timer,
    ) : this(1, activity, timer)

    /**
     * Takes payload first and reorders it into the primary constructor, so callers pass (payload,
     * kind, target).
     */
    internal constructor(payload: Any, kind: Int, target: Any) : this(kind, target, payload)
}

/*
 * Maps the timers table to Timer objects. Reads run raw SQL through the shared query helper,
 * writes go to the insertion adapter, and deletes go straight to the writable database. The state
 * column holds JSON that TimerConverters turns back into a TimerState.
 */
package dao

import android.database.Cursor
import androidx.room.RoomDatabase
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState
import database.TimerInsertionAdapter
import json.JsonHelper
import models.StateWrapper

/** Gson type converter of the timers table's `state` column. */
class TimerConverters {
    /**
     * The wrapper's state field is read by JsonHelper's TimerState adapter, which picks the
     * subtype from its "type" property.
     */
    fun jsonToTimerState(json: String): TimerState = JsonHelper.gson.fromJson(json, StateWrapper::class.java).state
}

/** The timers table: queries over [db], inserts through [TimerInsertionAdapter]. */
class TimerDaoImpl(@JvmField val db: RoomDatabase) {
    @JvmField
    val converters = TimerConverters()
    private val insertion = TimerInsertionAdapter(this, db)

    fun insertOrUpdateTimer(timer: Timer): Long = insertion.insertAndReturnId(timer)

    fun getTimers(): List<Timer> = query("SELECT * FROM timers ORDER BY createdAt ASC")

    /**
     * Takes the first matching row, or null when no row matches.
     */
    fun getTimer(id: Int): Timer? = query("SELECT * FROM timers WHERE id = ?", id).firstOrNull()

    fun deleteTimer(id: Int) {
        // Deleting an id that has no row changes nothing and raises no error.
        db.openHelper.writableDatabase.execSQL("DELETE FROM timers WHERE id = ?", arrayOf<Any>(id))
    }

    /**
     * use closes the cursor even if a row fails to map. A missing column makes
     * getColumnIndexOrThrow throw IllegalArgumentException, and stored 0/1 ints become booleans.
     */
    private fun query(sql: String, vararg args: Any): List<Timer> =
        db.query(sql, args).use { c: Cursor ->
            val list = ArrayList<Timer>(c.count)
            while (c.moveToNext()) {
                list.add(Timer(
                    if (c.isNull(c.getColumnIndexOrThrow("id"))) null else c.getInt(c.getColumnIndexOrThrow("id")),
                    c.getInt(c.getColumnIndexOrThrow("seconds")),
                    converters.jsonToTimerState(c.getString(c.getColumnIndexOrThrow("state"))),
                    c.getInt(c.getColumnIndexOrThrow("vibrate")) != 0,
                    c.getString(c.getColumnIndexOrThrow("soundUri")),
                    c.getString(c.getColumnIndexOrThrow("soundTitle")),
                    c.getString(c.getColumnIndexOrThrow("label")),
                    c.getLong(c.getColumnIndexOrThrow("createdAt")),
                    c.getString(c.getColumnIndexOrThrow("channelId")),
                    c.getInt(c.getColumnIndexOrThrow("oneShot")) != 0
                ))
            }
            list
        }
}

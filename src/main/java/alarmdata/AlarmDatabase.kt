/*
 * Keeps alarms in one SQLite table and shares a helper through the companion instance. values maps
 * an Alarm to columns for writing, and query maps rows back by column position, so the table's
 * column order and the Alarm constructor's argument order must agree.
 */
package alarmdata

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm

/** The alarms table on plain SQLite. */
class AlarmDatabase(val context: Context) : SQLiteOpenHelper(context, "alarms.db", null, 1) {
    val tableName = "alarms"
    val idColumn = "id"
    /**
     * Opened on first use, then reused by every call on this helper.
     */
    val db: SQLiteDatabase by lazy { writableDatabase }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $tableName ($idColumn INTEGER PRIMARY KEY AUTOINCREMENT, time_in_minutes INTEGER, " +
                "days INTEGER, is_enabled INTEGER, vibrate INTEGER, sound_title TEXT, sound_uri TEXT, " +
                "label TEXT, one_shot INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * The id is left out, so insert lets AUTOINCREMENT assign it and update never rewrites it.
     * Booleans are stored as SQLite integers 1 or 0, which query reads back with != 0.
     */
    private fun values(alarm: Alarm) = ContentValues().apply {
        put("time_in_minutes", alarm.timeInMinutes)
        put("days", alarm.days)
        put("is_enabled", alarm.isEnabled)
        put("vibrate", alarm.vibrate)
        put("sound_title", alarm.soundTitle)
        put("sound_uri", alarm.soundUri)
        put("label", alarm.label)
        put("one_shot", alarm.oneShot)
    }

    /** Returns the new id, or -1 when the row could not be written. */
    fun insert(alarm: Alarm): Int = db.insert(tableName, null, values(alarm)).toInt()

    /**
     * True only when exactly one row had this id; an unknown id gives false.
     */
    fun update(alarm: Alarm): Boolean =
        db.update(tableName, values(alarm), "$idColumn = ?", arrayOf(alarm.id.toString())) == 1

    fun updateAlarm(alarm: Alarm) = update(alarm)

    fun updateAlarms(alarms: List<Alarm>) = alarms.forEach { update(it) }

    fun setAlarmEnabled(id: Int, enabled: Boolean): Boolean {
        val values = ContentValues().apply { put("is_enabled", enabled) }
        return db.update(tableName, values, "$idColumn = ?", arrayOf(id.toString())) == 1
    }

    fun deleteAlarms(alarms: List<Alarm>) =
        alarms.forEach { db.delete(tableName, "$idColumn = ?", arrayOf(it.id.toString())) }

    /**
     * Null when no row has this id.
     */
    fun getAlarm(id: Int): Alarm? = query("$idColumn = ?", arrayOf(id.toString())).firstOrNull()

    fun getAlarms(): ArrayList<Alarm> = query(null, null)

    /**
     * A null column list returns every column in CREATE TABLE order, which fixes indices 0 to 8
     * below. A null selection returns all rows, ordered by id ascending, and use closes the cursor
     * even if mapping throws.
     */
    private fun query(selection: String?, args: Array<String>?): ArrayList<Alarm> {
        val alarms = ArrayList<Alarm>()
        db.query(tableName, null, selection, args, null, null, idColumn).use { c: Cursor ->
            while (c.moveToNext()) {
                alarms.add(
                    Alarm(
                        c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3) != 0, c.getInt(4) != 0,
                        c.getString(5), c.getString(6), c.getString(7), c.getInt(8) != 0
                    )
                )
            }
        }
        return alarms
    }

    companion object {
        @JvmStatic
        var instance: AlarmDatabase? = null
    }
}

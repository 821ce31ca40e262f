/*
 * Gives Room's open helper schema version 1 and the SQL for the reminders table, which holds only
 * an auto-increment id.
 */
package reminderdb

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belmera.digitalclock.livewallpaer.alarmclock.Reminder.AppDatabase_Impl

/** Creates, drops and opens the reminders schema for [AppDatabase_Impl]. */
class DatabaseCallback(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps a repeated create harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `reminders`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Hands every opened database to database.onOpen.
        database.onOpen(db)
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
}

/*
 * Declares the Room database for timers and implements it at schema version 1. The open helper
 * builds the single `timers` table in onCreate and starts invalidation tracking in onOpen, so
 * observers hear when that table changes.
 */
package timerdata

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The app's timers database: one table, `timers`. */
abstract class TimerDatabase : RoomDatabase()

class TimerDatabase_Impl : TimerDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // IF NOT EXISTS makes a second run on an existing file harmless;
                        // `channelId` is the only nullable column.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `timers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `seconds` INTEGER NOT NULL, `state` TEXT NOT NULL, `vibrate` INTEGER NOT NULL, `soundUri` TEXT NOT NULL, `soundTitle` TEXT NOT NULL, `label` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `channelId` TEXT, `oneShot` INTEGER NOT NULL)")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        // Without this, the tracker never hooks into the opened database and
                        // observers of `timers` hear nothing.
                        internalInitInvalidationTracker(db)
                    }
                }).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this, HashMap(0), HashMap(0), "timers")

    override fun clearAllTables() {
        // The table stays and only its rows go; with AUTOINCREMENT, SQLite keeps the id counter,
        // so new rows get ids above any deleted one.
        openHelper.writableDatabase.execSQL("DELETE FROM `timers`")
    }
}

/*
 * Gives Room the concrete database behind AppDatabase. Room calls createOpenHelper with its
 * configuration, and the helper built there wraps a RoomOpenHelper that holds a DatabaseCallback
 * for this database. The invalidation tracker watches the single reminders table, with no shadow
 * tables or views. When a connection opens, onOpen stores it and starts that tracker on it.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.Reminder

import reminderdb.AlarmStore
import reminderdb.DatabaseCallback

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration

import java.util.ArrayList
import java.util.HashMap

class AppDatabase_Impl : AppDatabase() {
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = hashSetOf()
    /**
     * Maps AlarmStore to an empty list, so no type converter instance has to be supplied for it.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = hashMapOf<Class<*>, List<Class<*>>>(AlarmStore::class.java to emptyList())
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, DatabaseCallback(this), "238abcbe2a7d6ab4da70b64ad41ca667", "543279ee145fc868a885dcb9dc25c046")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = Configuration.builder(config.context).apply {
            name(config.name)
            callback(_openCallback)
        }.build()
        // The factory comes from Room's configuration, so whichever SQLite helper the builder
        // chose is used, with this database's name and open callback.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
        val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "reminders")
    }

    override fun clearAllTables() {
        // Removes every row of reminders on the writable connection, in one statement.
        openHelper.writableDatabase.execSQL("DELETE FROM `reminders`")
    }

    internal fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored before tracking starts on it, so later work goes through the
        // same connection the tracker watches.
        mDatabase = db
        internalInitInvalidationTracker(db)
    }
}

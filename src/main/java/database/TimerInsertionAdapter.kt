/*
 * Binds a Timer to Room's insert statement for the timers table, and REPLACE handles rows that
 * conflict with a unique key. Room takes the SQL from createQuery and calls bind for each entity.
 * The ten placeholders and the bind indexes must therefore stay in the same column order.
 */
package database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import json.JsonHelper
import models.StateWrapper

class TimerInsertionAdapter(
    val database: Any, roomDatabase: RoomDatabase) : EntityInsertionAdapter<Timer>(roomDatabase) {

    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `timers` (`id`,`seconds`,`state`,`vibrate`,`soundUri`,`soundTitle`,`label`,`createdAt`,`channelId`,`oneShot`) VALUES (?,?,?,?,?,?,?,?,?,?)"
    }


    override fun bind(statement: SupportSQLiteStatement, entity: Timer) {
        // A null id is bound as SQL NULL rather than being dereferenced.
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id!!.toLong())
        }


        statement.bindLong(2, entity.seconds.toLong())


        // The state is stored as JSON of its wrapper
        val stateWrapper = StateWrapper(entity.state)
        // Gson writes the wrapper as an object whose single state field holds the serialized
        // TimerState.
        val state = JsonHelper.gson.toJson(stateWrapper)
        statement.bindString(3, state)


        // Booleans are stored as 1 or 0, as in column 10.
        statement.bindLong(4, if (entity.vibrate) 1L else 0L)


        statement.bindString(5, entity.soundUri)


        statement.bindString(6, entity.soundTitle)


        statement.bindString(7, entity.label)


        statement.bindLong(8, entity.createdAt)


        // channelId is the only text column here that may be bound as NULL.
        if (entity.channelId == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, entity.channelId!!)
        }


        statement.bindLong(10, if (entity.oneShot) 1L else 0L)
    }
}

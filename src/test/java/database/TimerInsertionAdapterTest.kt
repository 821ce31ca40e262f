package database

import androidx.room.Room
import com.belmera.digitalclock.livewallpaer.alarmclock.Reminder.AppDatabase
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState
import json.JsonHelper
import models.StateWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimerInsertionAdapterTest {

    @Test
    fun insertsOrReplacesWithStateAsJson() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        sql.execSQL("CREATE TABLE timers (id INTEGER PRIMARY KEY AUTOINCREMENT, seconds INTEGER NOT NULL, state TEXT NOT NULL, vibrate INTEGER NOT NULL, soundUri TEXT NOT NULL, soundTitle TEXT NOT NULL, label TEXT NOT NULL, createdAt INTEGER NOT NULL, channelId TEXT, oneShot INTEGER NOT NULL)")
        val adapter = TimerInsertionAdapter(Any(), db)
        val timer = Timer(null, 90, TimerState.Running(90000, 45000), true, "content://s", "Beep", "Tea", 7, null)

        val id = adapter.insertAndReturnId(timer)
        adapter.insert(timer.copy(id = id.toInt(), state = TimerState.Paused(90000, 30000), vibrate = false, channelId = "c1"))

        sql.query("SELECT id, seconds, state, vibrate, channelId, oneShot FROM timers").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(id, it.getLong(0))
            assertEquals(90, it.getInt(1))
            assertEquals(TimerState.Paused(90000, 30000), JsonHelper.gson.fromJson(it.getString(2), StateWrapper::class.java).state)
            assertEquals(listOf(0, 0), listOf(it.getInt(3), it.getInt(5)))
            assertEquals("c1", it.getString(4))
        }
        db.close()
    }
}

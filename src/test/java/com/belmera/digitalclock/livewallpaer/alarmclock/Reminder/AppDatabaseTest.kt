package com.belmera.digitalclock.livewallpaer.alarmclock.Reminder

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun opensWithRemindersTableAndIdentity() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "reminders.db")
            .allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        sql.query("SELECT identity_hash FROM room_master_table").use {
            it.moveToFirst()
            assertEquals("238abcbe2a7d6ab4da70b64ad41ca667", it.getString(0))
        }
        sql.query("SELECT count(*) FROM reminders").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
        assertEquals(true, db.isOpen)
        db.close()
    }
}

package reminderdb

import androidx.room.Dao

/** Data access for the reminders table; the app calls none of it yet. */
@Dao
interface AlarmStore

package com.belmera.digitalclock.livewallpaer.alarmclock.Reminder;

import androidx.room.RoomDatabase;

/**
 * Abstract with no members; everything it offers is inherited from RoomDatabase.
 */
public abstract class AppDatabase extends RoomDatabase {
}

package com.belmera.digitalclock.livewallpaer.alarmclock.Reminder;

import P0.p_2;

/**
 * Abstract with no members; everything it offers is inherited from p_2.
 */
public abstract class AppDatabase extends p_2 {
}

/*
 * Every broadcast it receives triggers the same full reschedule. The intent's action is never
 * read, so all registered actions behave alike.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm2.rescheduleAllAlarms

/** AlarmManager forgets its alarms at reboot and keeps stale times after a clock change: set them again. */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        rescheduleAllAlarms(context)
    }
}

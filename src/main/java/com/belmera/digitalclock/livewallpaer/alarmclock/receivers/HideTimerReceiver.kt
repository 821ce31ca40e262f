/*
 * Posts a reset event for the timer id on the default EventBus. It then reads the timer through a
 * repository callback and deletes it only when the timer is flagged oneShot.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm2.getTimerRepository
import models.ResetTimerEvent
import org.greenrobot.eventbus.EventBus

/** Dismisses a finished timer (extra `timer_id`): its notification goes and it returns to idle; a one-shot timer is deleted. */
class HideTimerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra("timer_id", -1)
        val repository = getTimerRepository(context)
        EventBus.getDefault().post(ResetTimerEvent(id))
        // For a null timer, it?.oneShot == true is false, so nothing is deleted.
        repository.getTimer(id) { if (it?.oneShot == true) repository.deleteTimer(id) }
    }
}

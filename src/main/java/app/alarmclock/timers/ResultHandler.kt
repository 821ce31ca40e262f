package app.alarmclock.timers

import app.alarm.ui.StoragePermissionActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import models.AlarmSound

/** The edit-timer dialog's state: the timer being edited, its views, and [callback] told the saved id. */
class ResultHandler(val activity: StoragePermissionActivity, val timer: Timer, val callback: (Any?) -> Any?) {
    val payload get() = timer
    val binding = TimerDialogBinding.inflate(activity.layoutInflater)

    /** A picked sound becomes the timer's sound. */
    fun handle(sound: AlarmSound) {
        timer.soundTitle = sound.title
        timer.soundUri = sound.uri
    }

    // used by tlist
    fun updateSound(sound: AlarmSound) = handle(sound)
}

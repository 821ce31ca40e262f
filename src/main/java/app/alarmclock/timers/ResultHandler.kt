/*
 * Fills the edit-timer views from the timer and wires their clicks to listeners that receive this
 * handler. It then shows the dialog and hands it to AlarmActionLambda with code 10. The timer
 * object is edited in place, so a picked sound is written to it at once, before any save.
 */
package app.alarmclock.timers

import alarmui.AlarmActionLambda
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.adapters.ClickDispatcher
import app.alarm.TimerClickListener
import app.alarm.ui.StoragePermissionActivity
import app.alarm3.TimerListFragment
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import models.AlarmSound

/** The edit-timer dialog: duration, vibrate, sound and label of one timer; OK saves it and tells [callback] the saved id. */
class ResultHandler(val activity: StoragePermissionActivity, val timer: Timer, val callback: (Any?) -> Any?) {
    /**
     * The timer being edited, exposed to the listeners that receive this handler.
     */
    val payload get() = timer
    /**
     * Declared before init, so it is already inflated when init fills it.
     */
    val binding = TimerDialogBinding.inflate(activity.layoutInflater)

    init {
        binding.durationLabel.text = TimerListFragment.formatDuration(timer.seconds)
        binding.checkbox.isChecked = timer.vibrate
        binding.timerSound.text = timer.soundTitle
        binding.editTimer.setText(timer.label)
        binding.durationLabel.setOnClickListener(ClickDispatcher(this, ClickDispatcher.ACTION_TIMER_DIALOG_ADD))
        // the row takes the click and toggles the checkbox, which takes none itself
        (binding.checkbox.parent as View).setOnClickListener(TimerClickListener(binding, this))
        binding.timerSound.setOnClickListener(TimerClickListener(this, binding))
        val dialog = AlertDialog.Builder(activity).setView(binding.root)
            .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).create()
        // The dialog is shown before AlarmActionLambda receives it, because an AlertDialog's
        // buttons exist only once it is shown.
        dialog.show()
        AlarmActionLambda(this, 10, null).invoke(dialog)
    }

    /** A picked sound becomes the timer's sound. */
    fun handle(sound: AlarmSound) {
        timer.soundTitle = sound.title
        timer.soundUri = sound.uri
        // The label follows the new choice so the open dialog shows it.
        binding.timerSound.text = sound.title
    }
}

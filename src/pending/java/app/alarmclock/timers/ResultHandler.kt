package app.alarmclock.timers

import alarmui.AlarmActionLambda
import androidx.appcompat.app.AlertDialog
import app.adapters.ClickDispatcher
import app.alarm.ui.StoragePermissionActivity
import app.alarm3.TimerListFragment
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import models.AlarmSound

/** The edit-timer dialog: duration and label of one timer; OK saves it (app.adapters.DialogClickListener 9). */
class ResultHandler(val activity: StoragePermissionActivity, val timer: Timer, val callback: (Any?) -> Any?) {
    val payload get() = timer
    val binding = TimerDialogBinding.inflate(activity.layoutInflater)

    init {
        binding.durationLabel.text = TimerListFragment.formatDuration(timer.seconds)
        binding.durationLabel.setOnClickListener(ClickDispatcher(this, ClickDispatcher.ACTION_TIMER_DIALOG_ADD))
        binding.checkbox.isChecked = timer.vibrate
        binding.editTimer.setText(timer.label)
        val dialog = AlertDialog.Builder(activity).setView(binding.root)
            .setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null).show()
        AlarmActionLambda(this, 10, null).invoke(dialog)
    }

    fun updateSound(sound: AlarmSound) = handle(sound)

    fun handle(sound: AlarmSound) {
        timer.soundTitle = sound.title
        timer.soundUri = sound.uri
        timer.channelId = null
    }
}

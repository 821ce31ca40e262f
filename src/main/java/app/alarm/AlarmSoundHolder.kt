/*
 * Opens the edit-alarm dialog on construction, fills it from the alarm, and sends taps on time,
 * sound and vibrate to AlarmClickListener.
 */
package app.alarm

import androidx.appcompat.app.AlertDialog
import alarmui.SwitchDismissListener
import app.alarm.binding.DialogEditAlarmBinding
import app.alarm.ui.StoragePermissionActivity
import app.alarm2.formatTime
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm

/** The edit-alarm dialog: time, sound, vibrate and label of one alarm; saving goes through AlarmDialogCallback. */
class AlarmSoundHolder(val activity: StoragePermissionActivity, val alarm: Alarm, val onDismiss: () -> Unit) {
    /**
     * Inflated once, when the holder is built; holder is another name for it.
     */
    val binding = DialogEditAlarmBinding.create(activity.layoutInflater)
    val holder get() = binding
    val timeSetListener = AlarmTimeSetListener(this)

    init {
        // The minute count is scaled by 60, so an alarm at 7:30 (450 minutes) passes 27000.
        binding.timeText.text = formatTime(activity, alarm.timeInMinutes * 60, true)
        binding.soundText.text = alarm.soundTitle
        binding.vibrateToggle.isChecked = alarm.vibrate
        binding.editAlarm.setText(alarm.label)
        binding.timeText.setOnClickListener(AlarmClickListener(this, binding, 0))
        binding.soundText.setOnClickListener(AlarmClickListener(this, binding, 1))
        // Vibrate uses the two-argument constructor of the same listener class.
        binding.vibrateToggle.setOnClickListener(AlarmClickListener(binding, this))
        // OK gets no listener here; AlarmDialogCallback kind 1 receives the dialog after it is
        // shown.
        val dialog = AlertDialog.Builder(activity).setView(binding.root)
            .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener(SwitchDismissListener(this, 1)).create()
        dialog.show()
        AlarmDialogCallback(this, 1).invoke(dialog)
    }

    fun onAlarmTimeChanged() {}

    fun updateSchedule() = onAlarmTimeChanged()
}

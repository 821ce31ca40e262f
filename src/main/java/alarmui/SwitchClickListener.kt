/*
 * Turns a dialog button click into a result, chosen by kind. Kind 0 dismisses the paired dialog
 * and then runs its callback. Kind 1 picks an AlarmSound from a FileChooserHandler's two radio
 * groups. Kind 2 converts a duration picker's values to seconds. Any other kind picks an Alarm
 * from SelectAlarmDialog's checked radio button.
 */
package alarmui

import android.content.DialogInterface
import android.widget.RadioGroup
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.google.android.gms.internal.ads.SelectAlarmDialog
import com.shawnlin.numberpicker.NumberPicker
import androidx.appcompat.app.AlertDialog as AlertDialogCompat
import models.AlarmSound
import app.alarmclock.dialogs.TimerDurationDialog as DurationDialog
import java.util.ArrayList

class SwitchClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val detailsDialog = target as Pair<*, *>
                (detailsDialog.first as AlertDialogCompat?)?.dismiss()
                (detailsDialog.second as () -> Unit)()
            }

            1 -> {
                val chooser = target as FileChooserHandler
                val radioGroups = Pair(chooser.registry.dialogSelectAlarmSystemRadio, chooser.registry.dialogSelectAlarmCustomRadio)
                // When the custom group has a checked button, it wins over the system group, and
                // the search then uses sounds instead of items.
                val selectedId = if (radioGroups.second.checkedRadioButtonId != -1) {
                    radioGroups.second.checkedRadioButtonId
                } else {
                    radioGroups.first.checkedRadioButtonId
                }

                val options = if (radioGroups.second.checkedRadioButtonId != -1)
                    chooser.sounds as ArrayList<*>
                else
                    chooser.items as ArrayList<*>

                // The search returns null when no id matches, which includes the case where
                // neither group is checked and the id is -1.
                val selected = options.find { (it as AlarmSound).id == selectedId }
                (chooser.onSelected)(selected)
            }

            2 -> {
                val durationDialog = target as DurationDialog
                val picker = durationDialog.binding
                val hours = picker.hourPicker.value
                val minutes = picker.minutePicker.value
                val secs = picker.secondPicker.value
                // For example, 1 h, 2 min and 5 s give 3600 + 120 + 5 = 3725.
                val totalSeconds = hours * 3600 + minutes * 60 + secs
                durationDialog.onPicked(totalSeconds)
            }

            else -> {
                val selectDialog = target as SelectAlarmDialog
                val selectedId = selectDialog.radioGroup.checkedRadioButtonId
                // When nothing is checked, the id -1 usually matches no alarm, so onSelected gets
                // null.
                val selected = (selectDialog.alarms as List<*>).find { alarm -> (alarm as Alarm).id == selectedId }
                selectDialog.onSelected(selected)
            }
        }
    }
}

/*
 * Weekday i maps to bit 1 shl i of alarm.days. The dialog checks boxes from those bits, gives each
 * box's listener its bit, and onDaysChanged resyncs the boxes after days changes.
 */
package app.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.alarm.list.AlarmItemClickListener
import app.dialogs.binding.DialogSelectDaysBinding
import app.theme.ThemeHelper
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm

/** Weekday checkboxes that set the bits of [alarm].days; [onDone] gets the alarm on OK. */
class SelectDaysDialog(val activity: Activity, val alarm: Alarm, private val onDone: (Alarm) -> Unit) {
    val textColor = ThemeHelper.getTextColor(activity)
    private val binding = DialogSelectDaysBinding.inflate(activity.layoutInflater)

    init {
        // A negative value would check wrong boxes (for example, -1 checks all seven), so it
        // starts from none.
        if (alarm.days < 0) alarm.days = 0
        binding.days.forEachIndexed { i, box ->
            box.isChecked = alarm.days and (1 shl i) != 0
            box.setTextColor(textColor)
            // The listener receives the bit, the box and the binding; for example, the bit is 4
            // for Wednesday.
            box.setOnClickListener(AlarmItemClickListener(this, 1 shl i, box, binding))
        }
        AlertDialog.Builder(activity).setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ -> onDone(alarm) }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    /**
     * Call this after alarm.days changes so that every box matches its bit again.
     */
    fun onDaysChanged() {
        binding.days.forEachIndexed { i, box -> box.isChecked = alarm.days and (1 shl i) != 0 }
    }
}

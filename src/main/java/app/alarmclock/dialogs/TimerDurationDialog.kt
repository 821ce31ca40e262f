/*
 * Builds three number pickers in a centred row from a starting number of seconds and shows them in
 * an AlertDialog. OK goes through SwitchClickListener with this dialog and code 2, and onPicked is
 * the step that passes a total on to the callback.
 */
package app.alarmclock.dialogs

import alarmui.SwitchClickListener
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.shawnlin.numberpicker.NumberPicker

/** Picks a duration as hours, minutes and seconds; OK hands the total seconds to [callback]. */
class TimerDurationDialog(activity: Activity, seconds: Int, private val callback: (Any?) -> Any?) {
    /**
     * Returns the dialog itself, so code that expects a binding reaches the pickers through it.
     */
    val binding get() = this
    /**
     * The start value is split into parts; for example, 3725 seconds gives 1 hour, 2 minutes and 5
     * seconds.
     */
    val hourPicker = picker(activity, 23, seconds / 3600)
    val minutePicker = picker(activity, 59, seconds % 3600 / 60)
    val secondPicker = picker(activity, 59, seconds % 60)

    init {
        val row = LinearLayout(activity).apply {
            gravity = Gravity.CENTER
            addView(hourPicker); addView(minutePicker); addView(secondPicker)
        }
        AlertDialog.Builder(activity).setView(row).setPositiveButton(R.string.ok, SwitchClickListener(this, 2))
            .setNegativeButton(R.string.cancel, null).show()
    }

    fun onPicked(totalSeconds: Int) {
        callback(totalSeconds)
    }

    /**
     * Each picker runs from 0 to its max: 23 for hours, and 59 for minutes and seconds.
     */
    private fun picker(context: Context, max: Int, value: Int) = NumberPicker(context).apply {
        minValue = 0
        maxValue = max
        this.value = value
    }
}

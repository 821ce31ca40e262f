/*
 * Handles clicks in two roles, chosen by which constructor built the listener. For an alarm row's
 * overflow button, it opens a popup of alarm actions whose clicks go to
 * AlarmMenuItemClickListener. For a day toggle in SelectDaysDialog, it flips one day bit in the
 * dialog's alarm, restyles the toggle and tells the dialog. The untyped fields hold different
 * objects in each role, so onClick casts them by kind, and a mismatched combination would throw
 * ClassCastException.
 */
package app.alarm.list

import android.util.Log
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import app.alarm.binding.AlarmItemBinding
import app.alarm.ui.StoragePermissionActivity
import app.dialogs.SelectDaysDialog
import app.dialogs.binding.DialogSelectDaysBinding
import app.theme.ThemeHelper
import drawables.DrawableUtils
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm

class AlarmItemClickListener : View.OnClickListener {
    // 0: overflow button of an alarm row, otherwise: a day toggle of the day picker
    val kind: Int
    /**
     * Holds the AlarmListAdapter in the row role and the SelectDaysDialog in the day role.
     */
    val owner: Any
    /**
     * Holds the row's AlarmItemBinding, or the clicked day's TextView.
     */
    val target: Any
    /**
     * Holds the Alarm, or the dialog's DialogSelectDaysBinding.
     */
    val item: Any
    /**
     * A shared numeric slot: a time of day in minutes for rows, a single day bit for toggles.
     */
    val value: Int

    constructor(adapter: AlarmListAdapter, itemBinding: AlarmItemBinding, alarm: Alarm, minuteOfDay: Int) {
        kind = 0
        owner = adapter
        target = itemBinding
        item = alarm
        // In this role value is handed unchanged to AlarmMenuItemClickListener as its minuteOfDay.
        value = minuteOfDay
    }

    constructor(
        dialog: SelectDaysDialog,
        dayBit: Int,
        dayView: TextView,
        itemBinding: DialogSelectDaysBinding
    ) {
        // The day role fills the same slots in its own arrangement, and onClick's else branch
        // reads them back in exactly this arrangement.
        kind = 1
        owner = dialog
        value = dayBit
        target = dayView
        item = itemBinding
    }

    override fun onClick(view: View?) {
        when (kind) {

            0 -> {
                val adapter = owner as AlarmListAdapter
                val holderBinding = target as AlarmItemBinding
                val alarm = item as Alarm

                // The popup uses the adapter's activity as its context and is anchored to the
                // row's alarmMenu view; the third argument fills PopupMenu's gravity parameter.
                val popupMenu = PopupMenu(
                    adapter.activity,
                    holderBinding.alarmMenu,
                    2132017177
                )
                popupMenu.inflate(R.menu.menu_alarm)
                // The menu listener gets this row's adapter, alarm and bind-time minute of day, so
                // each action applies to the alarm shown in this row.
                popupMenu.setOnMenuItemClickListener(
                    AlarmMenuItemClickListener(
                        adapter,
                        alarm,
                        value
                    )
                )

                popupMenu.show()

            }
            else -> {
                val dialog = owner as SelectDaysDialog
                val dayView = target as TextView
                val itemBinding = item as DialogSelectDaysBinding

                val alarm: Alarm = dialog.alarm
                // A negative mask is reset to 0 first, so the bit test below starts from no days
                // selected instead of the high bits a negative Int carries.
                if (alarm.days < 0) {
                    Log.d("ZARA1414", ":----------101010 ")
                    alarm.days = 0
                }

                // days is a bit mask, value is the bit of the clicked day
                val isNotSet =
                    (alarm.days and value) == 0

                if (isNotSet) {
                    Log.d("ZARA1414", ":----------202020 ")
                    alarm.days = alarm.days or value
                } else {
                    Log.d("ZARA1414", ":----------303030000 ")
                    // Clears the bit without touching others. For example, with days 0b0101 and
                    // value 0b0100, the or gives 0b0101 and subtracting 0b0100 leaves 0b0001. The
                    // or first guarantees the bit is set, so the subtraction never borrows.
                    alarm.days = (alarm.days or value) - value
                }

                // isNotSet was computed before the mask changed, so true here means the day has
                // just been turned on.
                val drawableRes = if (isNotSet) {
                    R.drawable.selected
                } else {
                    R.drawable.unselected1
                }
                // The dialog's activity must be a StoragePermissionActivity or this cast throws;
                // the !! throws if the drawable comes back null.
                val icon = (dialog.activity as StoragePermissionActivity).resources.getDrawable(
                    drawableRes
                )!!
                // The tint is applied before the drawable becomes the background, so the toggle
                // never shows it untinted.
                DrawableUtils.applyColorFilter(icon, dialog.textColor)
                dayView.background = icon
                // Selected days use the theme background colour for their text, and unselected
                // days use the dialog's text colour.
                dayView.setTextColor(if (isNotSet) ThemeHelper.getBackgroundColor(itemBinding.root.context) else dialog.textColor)

                // Runs after days has been updated, so the dialog sees the new mask.
                dialog.onDaysChanged()


            }

        }
    }

}

/*
 * Toggles one weekday bit in the alarm's days mask on EditAlarmActivity when a day label is
 * tapped. It then restyles that label to show the new state and has the activity refresh its days
 * text.
 */
package app.ads2

import android.util.Log
import android.view.View
import android.widget.TextView

import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.EditAlarmActivity

class DayToggleClickListener(
    private val activity: EditAlarmActivity,
    private val dayBit: Int,
    private val dayView: TextView
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(activity) {
            // A negative mask is reset to zero so the bit operations below start from no days.
            if (alarm.days < 0) {
                Log.d("BHUMI1414", ":----------101010 ")
                alarm.days = 0
            }

            // True when the bit is clear, so this tap turns the day on: days 5 and dayBit 2 give 5
            // and 2 = 0, so days becomes 5 or 2 = 7.
            val isSelected = (alarm.days and dayBit) == 0
            if (isSelected) {
                Log.d("BHUMI1414", ":----------202020 ")
                alarm.days = alarm.days or dayBit
            } else {
                // Here the bit is already set, so or-ing it changes nothing and subtracting
                // removes it: days 7 and dayBit 2 give 7 - 2 = 5.
                Log.d("BHUMI1414", ":----------303030000 ")
                // Clear the day's bit
                alarm.days = (alarm.days or dayBit) - dayBit
            }

            val backgroundResId =
                if (isSelected) R.drawable.bg_select_days_1 else R.drawable.bg_select_days_2
            dayView.background = resources.getDrawable(backgroundResId)!!
            val textColor = if (isSelected) R.color.white else R.color.txt_gray
            dayView.setTextColor(resources.getColor(textColor))

            // Runs after the mask changes so the summary text reflects the new days.
            updateDaysText()
        }
    }
}

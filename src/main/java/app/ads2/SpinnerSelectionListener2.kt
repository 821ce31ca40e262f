/*
 * Copies the chosen spinner item's text into the activity's date format (variant 0) or time format
 * mode (any other variant), then refreshes the clock views.
 */
package app.ads2

import android.view.View
import android.widget.AdapterView
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity

/** Spinner listeners: variant 0 sets the date format, other variants the time format mode. */
class SpinnerSelectionListener2(
    val activity: Night_Preview_Activity,
    val variant: Int
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
        when (variant) {
            0 -> {
                // The field is set before updateClockViews so that the refresh reads the new
                // value.
                activity.customDateFormat = parent.getItemAtPosition(pos).toString()
                activity.updateClockViews()
            }
            else -> {
                activity.timeFormatMode = parent.getItemAtPosition(pos).toString()
                activity.updateClockViews()
            }
        }
    }

    /**
     * When nothing is selected, the previous format stays.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {}
}

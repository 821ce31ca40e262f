/*
 * Copies the text of the chosen spinner item into the digital preview activity, as the date
 * pattern for kind 0 and as the time format for any other kind. It then redraws the clock views so
 * the change shows at once.
 */
package app.ads2

import android.view.View
import android.widget.AdapterView
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity

class SpinnerTextListener(
    private val activity: Digital_Preview_Activity,
    private val kind: Int
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        when (kind) {
            0 -> {
                activity.customDatePattern =
                    parent.getItemAtPosition(position).toString()
                activity.updateClockViews()
            }

            else -> {
                activity.timeFormat =
                    parent.getItemAtPosition(position).toString()
                activity.updateClockViews()
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}

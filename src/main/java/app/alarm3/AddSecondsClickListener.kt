/*
 * Adds a fixed amount to the text through TimerListFragment.addSecondsToText; kind 2 passes 60 and
 * kind 3 passes 3600.
 */
package app.alarm3

import android.view.View
import android.widget.TextView

/** Keypad dialog's +1s (kinds 0, 1), +1m (2) and +1h (3): adds that time to [textView]. */
class AddSecondsClickListener(val fragment: TimerListFragment, val textView: TextView, val kind: Int) : View.OnClickListener {
    /**
     * A kind above 3 falls outside the array and throws.
     */
    override fun onClick(v: View?) = TimerListFragment.addSecondsToText(textView, intArrayOf(1, 1, 60, 3600)[kind])
}

/*
 * Typed views of one lap row: its order, lap time and total time.
 */
package app.shared

import android.view.View
import android.widget.TextView
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.commons.clocktimee.views.MyTextView

class ItemLapBinding(val root: View, val lapOrder: TextView, val lapLapTime: MyTextView, val lapTotalTime: MyTextView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ItemLapBinding(view, view.findViewById(R.id.lap_order), view.findViewById(R.id.lap_lap_time), view.findViewById(R.id.lap_total_time))
    }
}

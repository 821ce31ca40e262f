/*
 * Keeps typed references into the fragment_stopwatch layout: a circular progress indicator, the
 * time text, the reset, start/stop and lap buttons, and a lap list under a three-column header.
 * All lookups happen once, at construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.commons.clocktimee.views.MyRecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator

/** Binding of layout fragment_stopwatch, written by hand. */
class FragmentStopwatchBinding(val root: View) {
    val progressIndicator: CircularProgressIndicator = root.findViewById(R.id.progressIndicator)
    val timeView: TextView = root.findViewById(R.id.timeView)
    val stopwatchReset: ImageView = root.findViewById(R.id.stopwatchReset)
    val stopwatchStartStop: ImageView = root.findViewById(R.id.stopwatchStartStop)
    val stopwatchLap: ImageView = root.findViewById(R.id.stopwatchLap)
    val lapContainer: View = root.findViewById(R.id.lapContainer)
    val lapsHeader: LinearLayout = root.findViewById(R.id.lapsHeader)
    val lapOrderHeader: View = root.findViewById(R.id.lapOrderHeader)
    val lapTimeHeader: View = root.findViewById(R.id.lapTimeHeader)
    val totalTimeHeader: View = root.findViewById(R.id.totalTimeHeader)
    val laps: MyRecyclerView = root.findViewById(R.id.laps)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentStopwatchBinding(inflater.inflate(R.layout.fragment_stopwatch, parent, false))
    }
}

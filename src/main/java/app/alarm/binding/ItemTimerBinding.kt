/*
 * Holds the views of one timer row, found once so the row can be rebound without new lookups.
 */
package app.alarm.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.commons.clocktimee.views.MyTextView

class ItemTimerBinding private constructor(
    val root: View,
    val timerFrame: View,
    val timerLabel: TextView,
    val timerTime: MyTextView,
    val timerReset: ImageView,
    val timerPlayPause: ImageView
) {
    companion object {
        /**
         * Each view is cast to its parameter's type, so timer_time must be a MyTextView.
         */
        @JvmStatic
        fun bind(view: View) = ItemTimerBinding(
            view, view.findViewById(R.id.timer_frame), view.findViewById(R.id.timer_label), view.findViewById(R.id.timer_time),
            view.findViewById(R.id.timer_reset), view.findViewById(R.id.timer_play_pause)
        )
    }
}

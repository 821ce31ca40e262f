/*
 * Holds typed references into the timer_preview layout, built either by inflate or from views
 * passed through the companion's invoke.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.belmera.digitalclock.livewallpaer.alarmclock.R

/** View binding of layout timer_preview (the ringing screen previewed from the editor), written by hand. */
class TimerPreviewBinding(
    val root: RelativeLayout,
    val dragCard: View,
    val dragCard2: View,
    val reminderDate: TextView,
    val reminderDraggableBackground: ImageView,
    val reminderStop: ImageView,
    val reminderTime: TextView,
    val reminderTitle: TextView,
) {
    companion object {
        /**
         * Lets callers write TimerPreviewBinding(...) with dragCard2 last and reorders the views
         * into the constructor's order; e.g. (root, a, date, bg, stop, time, title, b) yields
         * dragCard a and dragCard2 b.
         */
        operator fun invoke(root: RelativeLayout, dragCard: View, reminderDate: TextView, background: ImageView, stop: ImageView, time: TextView, title: TextView, dragCard2: View) =
            TimerPreviewBinding(root, dragCard, dragCard2, reminderDate, background, stop, time, title)

        @JvmStatic
        fun inflate(inflater: LayoutInflater): TimerPreviewBinding {
            val v = inflater.inflate(R.layout.timer_preview, null, false) as RelativeLayout
            // Arguments follow the constructor order. Both drag cards are View and the three texts
            // are TextView, so a swap would still compile.
            return TimerPreviewBinding(
                v, v.findViewById(R.id.drag_card), v.findViewById(R.id.drag_card2), v.findViewById(R.id.reminder_date),
                v.findViewById(R.id.reminder_draggable_background), v.findViewById(R.id.reminder_stop),
                v.findViewById(R.id.reminder_time), v.findViewById(R.id.reminder_title),
            )
        }
    }
}

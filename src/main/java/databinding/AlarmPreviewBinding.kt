/*
 * Gives the alarm_preview layout's views as typed fields, built by one inflate call that looks
 * each view up by id.
 */
package databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.belmera.digitalclock.livewallpaer.alarmclock.R

/** View binding of layout alarm_preview (the alarm ringing screen), written by hand. */
class AlarmPreviewBinding(
    val root: RelativeLayout,
    val dismissLabel: LinearLayout,
    val alarmGlide: ImageView,
    val reminderDate: TextView,
    val reminderDraggable: ImageView,
    val reminderDraggableBackground: ImageView,
    val reminderStop: ImageView,
    val reminderTime: TextView,
    val reminderTitle: TextView,
    val snoozeLabel: LinearLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AlarmPreviewBinding {
            // Inflated without a parent, so the caller must attach root.
            val v = inflater.inflate(R.layout.alarm_preview, null, false) as RelativeLayout
            // Arguments are positional and must follow the constructor order. reminder_date and
            // reminder_time are both TextViews, so swapping them would still compile but put the
            // date and the time in each other's place.
            return AlarmPreviewBinding(
                v, v.findViewById(R.id.dismiss_label), v.findViewById(R.id.alarm_glide),
                v.findViewById(R.id.reminder_date), v.findViewById(R.id.reminder_draggable),
                v.findViewById(R.id.reminder_draggable_background), v.findViewById(R.id.reminder_stop),
                v.findViewById(R.id.reminder_time), v.findViewById(R.id.reminder_title), v.findViewById(R.id.snooze_label),
            )
        }
    }
}

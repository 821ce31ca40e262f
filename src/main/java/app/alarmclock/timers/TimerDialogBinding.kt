/*
 * Maps the edit-timer layout to typed views. bind looks each view up by id under a ScrollView
 * root, and inflate creates the layout without a parent and then binds it.
 */
package app.alarmclock.timers

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.commons.clocktimee.views.MyAppCompatCheckbox
import com.commons.clocktimee.views.MyTextView

/** The edit-timer dialog's views (layout dialog_edit_timer). */
class TimerDialogBinding private constructor(
    val root: ScrollView,
    val checkbox: MyAppCompatCheckbox,
    val durationLabel: MyTextView,
    val editTimer: EditText,
    val timerSound: MyTextView
) {
    companion object {
        /**
         * The root must be a ScrollView or the cast fails. Each id must exist in the layout, since
         * a null lookup cannot fill the non-null properties.
         */
        @JvmStatic
        fun bind(view: View) = TimerDialogBinding(
            view as ScrollView, view.findViewById(R.id.timer_vibrate), view.findViewById(R.id.timer_duration),
            view.findViewById(R.id.timer_label_edit), view.findViewById(R.id.timer_sound)
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.dialog_edit_timer, null, false))
    }
}

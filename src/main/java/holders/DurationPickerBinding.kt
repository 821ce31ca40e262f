package holders

import android.view.LayoutInflater
import android.view.View
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.shawnlin.numberpicker.NumberPicker

/** The timer length picker's views (layout dialog_timer_duration). */
class DurationPickerBinding private constructor(
    val root: View,
    val hourPicker: NumberPicker,
    val minutePicker: NumberPicker,
    val secondPicker: NumberPicker
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = DurationPickerBinding(
            view, view.findViewById(R.id.hour_picker), view.findViewById(R.id.minute_picker),
            view.findViewById(R.id.second_picker)
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.dialog_timer_duration, null, false))
    }
}

/*
 * Typed views of the sound picker screen: the back, add and done controls and the sound list,
 * looked up by id once in bind.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmera.digitalclock.livewallpaer.alarmclock.R

class ActivitySelectAlarmSoundBinding private constructor(
    val root: View,
    val back: View,
    val add: View,
    val done: View,
    val soundList: RecyclerView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.activity_select_alarm_sound, null, false))

        @JvmStatic
        fun bind(v: View) = ActivitySelectAlarmSoundBinding(
            v, v.findViewById(R.id.sound_back), v.findViewById(R.id.sound_add), v.findViewById(R.id.sound_done),
            v.findViewById(R.id.sound_list)
        )
    }
}

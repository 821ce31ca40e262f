/*
 * Caches the title, artwork and checkbox views of one sound row and keeps the owning SoundAdapter,
 * which the adapter passes to the checkbox's click listener.
 */
package app.alarm.list

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmera.digitalclock.livewallpaer.alarmclock.R

class SoundHolder(
  val adapter: SoundAdapter,
  view: View
) : RecyclerView.ViewHolder(view) {

  val title: TextView =
    view.findViewById(R.id.sound_title)
  val artwork: ImageView =
    view.findViewById(R.id.sound_artwork)
  val checkBox: CheckBox =
    view.findViewById(R.id.sound_check)
}

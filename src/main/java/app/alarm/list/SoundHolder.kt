package app.alarm.list

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Each findViewById target must exist in list_item_sound, or construction fails.
 */
class SoundHolder(
  val adapter: SoundAdapter,
  view: View
) : RecyclerView.ViewHolder(view) {

  val title: TextView =
    view.findViewById(2131362779)
  val artwork: ImageView =
    view.findViewById(2131362225)
  val checkBox: CheckBox =
    view.findViewById(2131362560)
}

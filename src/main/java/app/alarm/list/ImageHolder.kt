package app.alarm.list

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The view must exist in the inflated layout, or the non-null property fails while the holder is
 * being built.
 */
class ImageHolder(v: View) : RecyclerView.ViewHolder(v) {
  val backgroundImage: ImageView =
    v.findViewById(2131361935)
}

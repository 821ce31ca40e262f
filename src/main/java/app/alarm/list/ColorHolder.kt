package app.alarm.list

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The view must exist in the layout, or building the holder fails on a null result.
 */
class ColorHolder(v: View) : RecyclerView.ViewHolder(v) {
  val container: RelativeLayout =
    v.findViewById(2131362029)
}

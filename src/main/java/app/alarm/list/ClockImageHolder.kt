/*
 * Holds one clock image that is set after creation; reading image before it is set throws.
 */
package app.alarm.list

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Row of ClockStyleAdapter modes 0 and 1: one clock image. */
class ClockImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var image: ImageView
}

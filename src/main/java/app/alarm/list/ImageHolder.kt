/*
 * Holds the clock style row's image view, looked up once at creation so Glide can load into it.
 */
package app.alarm.list

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belmera.digitalclock.livewallpaer.alarmclock.R

class ImageHolder(v: View) : RecyclerView.ViewHolder(v) {
  val backgroundImage: ImageView =
    v.findViewById(R.id.clockStyleImage)
}

/*
 * Holds the image and selection-marker views of one background item, looked up once by id when the
 * holder is created.
 */
package app.alarm.list

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.belmera.digitalclock.livewallpaer.alarmclock.R

class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.tvBackground)
    val selectedIcon: ImageView = view.findViewById(R.id.imgSelected)
}

/*
 * Holds the digital clock row's container layout, found once when the holder is created so binding
 * needs no lookup.
 */
package app.alarm.list

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmera.digitalclock.livewallpaer.alarmclock.R

class ColorHolder(v: View) : RecyclerView.ViewHolder(v) {
  val container: RelativeLayout =
    v.findViewById(R.id.digitalClockItem)
}

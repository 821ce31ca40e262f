/*
 * Lists digital clock styles, one row per ClockStyle, using each style value as the row's
 * background resource. Tapping a row hands its bind-time position to a position listener tagged 2
 * together with this adapter.
 */
package app.alarm.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import alarmui.SwitchViewClickListener as PositionClickListener
import app.alarm.styles.ClockStyle
import com.belmera.digitalclock.livewallpaer.alarmclock.R

class DigitalClockAdapter(
  val context: Context,
  val clocks: List<ClockStyle>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount() = clocks.size

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder =
    ColorHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.digital_clock_item, parent, false)
    )

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val h = holder as ColorHolder
    // The style value is used here as a drawable resource id.
    h.container.setBackgroundResource(clocks[position].style)

    h.itemView.setOnClickListener(PositionClickListener(position, 2, this))
  }
}

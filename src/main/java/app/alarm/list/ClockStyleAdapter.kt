/*
 * Feeds a RecyclerView from one of three sources chosen by mode: modes 0 and 1 show drawable ids
 * from an ArrayList held in data, and mode 2 shows ClockStyle images loaded through Glide. The
 * mode fixes the row layout in onCreateViewHolder, the holder type cast in onBindViewHolder and
 * the list counted in getItemCount, so all three must agree. Rows in modes 0 and 1 get a
 * ClockImageClickListener carrying the mode and holder, while mode 2 rows get a position listener
 * tagged 1 with this adapter.
 */
package app.alarm.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import alarmui.SwitchViewClickListener as PositionClickListener
import app.ads2.ActivityNavigator
import app.alarm.styles.ClockStyle
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ClockStyleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Modes 0 and 1 keep an ArrayList of drawable ids here, mode 2 keeps the Context
    var data: Any? = null
    /**
     * Fixed at construction; the single-argument constructor leaves data and clockStyles null, so
     * in modes 0 and 1 data must be set to an ArrayList before the list is laid out or the casts
     * fail.
     */
    val mode: Int
    var clockStyles: List<ClockStyle>? = null
    var selectedStyle: Int = 0
    var clickListener: ActivityNavigator? = null
    /**
     * Returns data itself, so it is a Context only in mode 2.
     */
    val context get() = data

    constructor(mode: Int) {
        this.mode = mode
    }

    constructor(
        context: Context,
        clockStyles: List<ClockStyle>,
        selectedStyle: Int
    ) {
        this.mode = 2
        this.data = context
        this.clockStyles = clockStyles
        this.selectedStyle = selectedStyle
    }

    override fun getItemCount(): Int =
        when (mode) {
            // Any mode other than 0 or 1 counts clockStyles, which throws if it was never set.
            0, 1 -> (data as ArrayList<*>).size
            else -> clockStyles!!.size
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {

            0 -> (holder as ClockImageHolder).apply {
                val res = (data as ArrayList<*>)[position] as Int
                image.setImageResource(res)
                itemView.setOnClickListener(ClockImageClickListener(this@ClockStyleAdapter, this, 0))
            }

            1 -> (holder as ClockImageHolder).apply {
                val res = (data as ArrayList<*>)[position] as Int
                image.setImageResource(res)
                itemView.setOnClickListener(ClockImageClickListener(this@ClockStyleAdapter, this, 1))
            }

            else -> (holder as ImageHolder).let { h ->
                val style = clockStyles!![position]
                // Crops the image to fill the view, then rounds its corners with a 20-pixel
                // radius.
                val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(20))
                Glide.with(h.itemView.context)
                    .asDrawable()
                    .load(style.style)
                    .apply(options)
                    .into(h.backgroundImage)

                // The position is captured at bind time, so the listener reports the index the row
                // had when it was last bound.
                holder.itemView.setOnClickListener(PositionClickListener(position, 1, this))
            }
        }
    }

    /**
     * Modes 0 and 1 inflate with the parent's context, while mode 2 inflates with the Context
     * stored in data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (mode) {

            0 -> ClockImageHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.image_item, parent, false)
            ).apply {
                image = itemView.findViewById(R.id.clock)
            }

            1 -> ClockImageHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.zoom_size_item, parent, false)
            ).apply {
                image = itemView.findViewById(R.id.clock)
            }

            else -> ImageHolder(
                LayoutInflater.from(data as Context)
                    .inflate(R.layout.clock_style_item, parent, false)
            )
        }
}

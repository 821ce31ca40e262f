/*
 * Shows background drawable ids as rounded images loaded through Glide. The item at
 * selectedPosition is marked with an icon and a selection background. A click goes to
 * SelectionClickListener, which moves selectedPosition, notifies the old and new rows and calls
 * onSelect with the drawable id. Both mode branches currently bind and inflate the same way.
 */
package app.alarm.list

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Picker for background drawables with a single selected position. mode selects the holder type in
 * both onCreateViewHolder and onBindViewHolder, so the two must stay in agreement.
 */
class BackgroundPickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Exposed as a plain field; SelectionClickListener reads and writes it to move the selection.
     * It starts at 0, so the first item shows as selected until a click.
     */
    @JvmField
    var selectedPosition: Int = 0
    // 0 when built without arguments, 1 otherwise
    val mode: Int
    /**
     * Only the three-argument constructor sets these. getItemCount, onBindViewHolder and
     * onCreateViewHolder all read them, so they depend on that constructor having been used.
     */
    lateinit var context: Context

    lateinit var backgrounds: List<Int>
    /**
     * Receives the clicked row's drawable id; its return value is not used.
     */
    lateinit var onSelect: (Int) -> Any?

    constructor() : super() {
        mode = 0
    }

    constructor(context: Context, backgroundList: List<Int>, onSelect: (Int) -> Any?) : super() {
        mode = 1
        this.context = context
        this.backgrounds = backgroundList
        this.onSelect = onSelect


    }


    override fun getItemCount(): Int {
        return backgrounds.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val imageHolder = holder as ImageViewHolder
                val resId = backgrounds[position]

                // The crop runs before the 15 px rounding, so the corners are cut on the cropped
                // image.
                val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(15))

                Glide.with(imageHolder.itemView.context).load(resId).apply(options).into(imageHolder.image)

                // Rebinding is what moves the marker: SelectionClickListener notifies both the old
                // and new positions, which reruns this check for each.
                if (position == selectedPosition) {
                    imageHolder.selectedIcon.setVisibility(ViewGroup.VISIBLE)
                    imageHolder.itemView.setBackground(
                        ContextCompat.getDrawable(
                            imageHolder.itemView.getContext(),
                            R.drawable.ic_selection_bg
                        )
                    )
                } else {
                    imageHolder.selectedIcon.setVisibility(ViewGroup.GONE)
                    // Cleared explicitly because a recycled holder may still carry the selection
                    // background.
                    imageHolder.itemView.setBackground(null)
                }

                // The listener captures this bind's position and drawable id.
                imageHolder.itemView.setOnClickListener(SelectionClickListener(this, position, resId))
            }

            else -> {
                val imageHolder = holder as ImageViewHolder
                val resId = backgrounds[position]

                val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(15))

                Glide.with(imageHolder.itemView.context).load(resId).apply(options).into(imageHolder.image)

                if (position == selectedPosition) {
                    imageHolder.selectedIcon.setVisibility(ViewGroup.VISIBLE)
                    imageHolder.itemView.setBackground(
                        ContextCompat.getDrawable(
                            imageHolder.itemView.getContext(),
                            R.drawable.ic_selection_bg
                        )
                    )
                } else {
                    imageHolder.selectedIcon.setVisibility(ViewGroup.GONE)
                    imageHolder.itemView.setBackground(null)
                }

                imageHolder.itemView.setOnClickListener(SelectionClickListener(this,position,resId))
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(mode){
            0 -> {
                // Inflates with the constructor's context, not parent's.
                val view = LayoutInflater.from(context).inflate(R.layout.item_background, parent, false)
                return ImageViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_background, parent, false)
                return ImageViewHolder(view)

            }
        }
    }
}

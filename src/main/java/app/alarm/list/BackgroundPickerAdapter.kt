package app.alarm.list

import O0.O_2
import O0.m0_2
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
 * both f and d, so the two must stay in agreement.
 */
class BackgroundPickerAdapter : O_2 {

    /**
     * Starts at 0, so the first background appears selected until the user clicks another.
     */
    var selectedPosition: Int = 0
    // 0 when built without arguments, 1 otherwise
    val mode: Int
    /**
     * Only the three-argument constructor sets these. a, d and f all read them, so they depend on
     * that constructor having been used.
     */
    lateinit var context: Context

    lateinit var backgrounds: List<Int>
    lateinit var onSelect: (Int) -> Unit

    constructor() : super() {
        mode = 0
    }

    constructor(context: Context, backgroundList: List<Int>, onSelect: (Int) -> Unit) : super() {
        mode = 1
        this.context = context
        this.backgrounds = backgroundList
        this.onSelect = onSelect


    }


    override fun a(): Int {
        return backgrounds.size

    }

    override fun d(holder: m0_2, position: Int) {
        when (mode) {
            0 -> {
                val callbackHolder = holder as AdCallback
                val resId = backgrounds[position]

                // Center-crop runs first, then corners are rounded with a 15 px radius, so the
                // rounding applies to the cropped image.
                val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(15))

                Glide.with(callbackHolder.a.context).load(resId).apply(options).into(callbackHolder.image)

                // Both branches set the check mark and the background, because a recycled holder
                // may still show the previous row's selection.
                if (position == selectedPosition) {
                    callbackHolder.selectedIcon.setVisibility(ViewGroup.VISIBLE)
                    callbackHolder.a.setBackground(
                        ContextCompat.getDrawable(
                            callbackHolder.a.getContext(),
                            R.drawable.ic_selection_bg
                        )
                    )
                } else {
                    callbackHolder.selectedIcon.setVisibility(ViewGroup.GONE)
                    callbackHolder.a.setBackground(null)
                }

                // In this mode clicks go to BackgroundClickListener, while mode 1 uses
                // SelectionClickListener.
                callbackHolder.a.setOnClickListener(BackgroundClickListener(this, position, resId))
            }

            else -> {
                val imageHolder = holder as ImageViewHolder
                val resId = backgrounds[position]

                val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(15))

                Glide.with(imageHolder.a.context).load(resId).apply(options).into(imageHolder.image)

                if (position == selectedPosition) {
                    imageHolder.selectedIcon.setVisibility(ViewGroup.VISIBLE)
                    imageHolder.a.setBackground(
                        ContextCompat.getDrawable(
                            imageHolder.a.getContext(),
                            R.drawable.ic_selection_bg
                        )
                    )
                } else {
                    imageHolder.selectedIcon.setVisibility(ViewGroup.GONE)
                    imageHolder.a.setBackground(null)
                }

                imageHolder.a.setOnClickListener(SelectionClickListener(this,position,resId))
            }
        }

    }

    override fun f(parent: ViewGroup): m0_2 {
        when(mode){
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_background, parent, false)
                // The image fields are assigned after construction, and d reads them for every
                // row.
                val binding = AdCallback(view)
                binding.image = view.findViewById(R.id.tvBackground)
                binding.selectedIcon = view.findViewById(R.id.imgSelected)
                return binding
            }

            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_background, parent, false)
                return ImageViewHolder(view)

            }
        }
    }
}

/*
 * Handles a view click according to kind. Kind 0 delivers a picker dialog's chosen option. Kind 1
 * opens a preview activity chosen by the clock style. Kind 2 always opens the digital preview. Any
 * other kind moves a WormDotsIndicator's pager to the tapped dot.
 */
package alarmui

import app.alarm.list.ClockStyleAdapter
import app.alarm.list.DigitalClockAdapter
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class SwitchViewClickListener(private val position: Int, private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val dialog = target as AlarmPickerDialog
                // Clicks that arrive before the picker dialog's init has finished are dropped.
                if (!dialog.built) return
                // The position is the item's list index, so it must be within items.
                val selectedItem = dialog.items[position].value
                dialog.onSelect(selectedItem)
                dialog.dialog?.dismiss()
            }

            1 -> {
                val adapter = target as ClockStyleAdapter
                val style = adapter.selectedStyle
                Log.d("CLOCKDBG", "onBindViewHolder: --$style")
                // Only styles 1 and 2 open a screen, and both pass position as PAGE_INDEX; any
                // other style does nothing.
                if (style == 1) {
                    val intent = Intent(adapter.context as Context, Digital_Preview_Activity::class.java)
                    intent.putExtra("PAGE_INDEX", position)
                    Log.d("PREVIEW22", "onBindViewHolder: ----- $position")
                    (adapter.context as Context).startActivity(intent)
                } else if (style == 2) {
                    val intent = Intent(adapter.context as Context, Night_Preview_Activity::class.java)
                    intent.putExtra("PAGE_INDEX", position)
                    Log.d("PREVIEW22", "onBindViewHolder: ----- $position")
                    (adapter.context as Context).startActivity(intent)
                } else {
                    return
                }
            }
            2 -> {
                val adapter = target as DigitalClockAdapter
                val ctx = adapter.context
                val intent = Intent(ctx, Digital_Preview_Activity::class.java)
                intent.putExtra("PAGE_INDEX", position)
                ctx.startActivity(intent)
                return
            }

            else -> {
                val indicator = target as WormDotsIndicator
                if (indicator.dotsClickable) {
                    val pager = indicator.pager
                    // A page is changed only when the position is below the page count, which
                    // counts as 0 when there is no pager. For example, with 3 pages, position 3 is
                    // ignored.
                    if (position < (if (pager != null) pager.count else 0)) {
                        val currentPager = indicator.pager
                        // The page change is animated because true is passed.
                        currentPager!!.setCurrentItem(position, true)
                    }
                }
            }
        }
    }
}

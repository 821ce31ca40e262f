/*
 * On a tap it opens the page at the row's current adapter position; when clickListener is null,
 * nothing happens.
 */
package app.alarm.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Opens the clock page of the tapped row through the adapter's navigator (modes 0 and 1). */
class ClockImageClickListener(
    val adapter: ClockStyleAdapter,
    val holder: RecyclerView.ViewHolder,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.clickListener?.openPage(holder.adapterPosition)
    }
}

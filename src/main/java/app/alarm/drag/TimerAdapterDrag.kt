/*
 * Turns drag gestures on the timer list into row selections on TimerAdapter.
 */
package app.alarm.drag

import app.adapters.TimerAdapter
import com.commons.clocktimee.views.MyRecyclerView

/** Drag selection of the timer list: rows between the long-pressed one and the finger get selected. */
class TimerAdapterDrag(private val adapter: TimerAdapter) : MyRecyclerView.MyDragListener {
    override fun selectItem(position: Int) = adapter.setSelected(position, true, true)

    override fun selectRange(initialSelection: Int, lastDraggedIndex: Int) {
        // The bounds are put in order first, so a drag from row 5 up to row 2 selects rows 2
        // through 5.
        for (i in minOf(initialSelection, lastDraggedIndex)..maxOf(initialSelection, lastDraggedIndex)) {
            adapter.setSelected(i, true, false)
        }
        // The title is updated once after the loop instead of once per row.
        adapter.updateTitle()
    }
}

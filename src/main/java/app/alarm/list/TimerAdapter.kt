/*
 * Binds timer rows on top of a selectable list adapter, reading timers from the inherited async
 * differ's current list. Binding delegates most row setup to TimerRowAction in mode 0, then
 * attaches click and long-click listeners that receive the holder and timer. The constructor
 * registers a drag listener on the inherited recyclerView, so rows can be dragged as soon as the
 * adapter exists.
 */
package app.alarm.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DialogClickListener as ClickListener
import app.adapters.LongClickDispatcher
import app.adapters.TimerAdapter as SelectableListAdapter
import app.adapters.TimerHolder
import app.alarm.binding.ItemTimerBinding
import app.alarm.diff.ItemDiffCallback
import app.alarm.drag.TimerAdapterDrag
import app.alarm.ui.StoragePermissionActivity
import app.alarm3.TimerItemCallback
import app.alarm3.TimerListFragment
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.commons.clocktimee.views.MyRecyclerView

class TimerAdapter(
    val hostActivity: StoragePermissionActivity,
    val fragment: TimerListFragment,
    selectableItemList: MyRecyclerView,
    timerItemCallback: TimerItemCallback
) : SelectableListAdapter(hostActivity, selectableItemList, timerItemCallback) {

    init {
        recyclerView.setupDragListener(TimerAdapterDrag(this))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as TimerHolder
        val timer = asyncDiffer.currentList[position]

        val rowAction = TimerRowAction(position, 0, this)
        // Mode 0 ignores the second argument and re-reads the timer at position from the differ.
        rowAction(h.itemView, h.adapterPosition)

        h.itemView.setOnClickListener(ClickListener(h, 1, timer))
        h.itemView.setOnLongClickListener(LongClickDispatcher(h, timer))

        holder.itemView.tag = h
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TimerHolder(
            this,
            ItemTimerBinding.bind(layoutInflater.inflate(R.layout.item_timer, parent, false))
                .root
        )

    override fun getPositionFromId(key: Int): Int {
        for (i in 0 until getItemCount()) {
            // Linear scan by timer id; for ids [5, 9, 2] a key of 9 gives 1, and an unknown key
            // gives -1.
            if ((asyncDiffer.currentList[i] as Timer).id == key) return i
        }
        return -1
    }

    companion object {
        /**
         * JvmField exposes the callback to Java callers as a plain static field.
         */
        @JvmField
        val diffCallback = ItemDiffCallback(8)
    }
}

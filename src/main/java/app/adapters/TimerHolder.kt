package app.adapters

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer

class TimerHolder(val adapter: TimerAdapter, view: View) : RecyclerView.ViewHolder(view) {

    fun onItemSelect(item: Any?) {
        val outer = adapter

        // TimerAdapter manages selection when action mode is active
        if(outer.updater.actionModeActive){
            val position = adapterPosition
            // The id is read from the same differ list that setSelected uses, so both refer to the
            // same row.
            val id = ((outer as app.alarm.list.TimerAdapter).asyncDiffer.currentList[position] as Timer).id
            //if active toggles isSelected on every click
            outer.setSelected(position, !outer.selectedIds.contains(id), true)
        }
        // The pending position is cleared on every click, whether or not action mode is active.
        outer.pendingPosition = -1
    }
}

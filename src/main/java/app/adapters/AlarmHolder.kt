/*
 * Binds one selectable row of a SelectionAdapter list and routes its clicks: outside action mode a
 * click goes to the adapter's clickCallback, inside action mode it toggles the row's key in
 * selectedKeys through setSelected.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AlarmHolder(val adapter: SelectionAdapter, view: View) : RecyclerView.ViewHolder(view) {
    fun bindItem(item: Any?, selectable: Boolean, selectOnLongClick: Boolean, binder: (View, Int) -> Unit): View {
        val view: View = this.itemView

        binder.invoke(view, adapterPosition)

        if (selectable) {
            view.setOnClickListener(DialogClickListener(this, DialogClickListener.ACTION_HOLDER_ITEM_CLICK, item))
            view.setOnLongClickListener(LongClickDispatcher(selectOnLongClick, this, item))
        } else {
            // Recycled views keep the listeners from their previous binding, so rows that are not
            // selectable clear both of them.
            view.setOnClickListener(null)
            view.setOnLongClickListener(null)
        }

        return view
    }

    fun onItemClick(item: Any?) {
        val outer = adapter

        // SelectionAdapter manages selection when action mode is active
        if (!outer.updater.actionModeActive) {
            // when item is clicked outside of action mode
            outer.clickCallback.invoke(item!!)
        } else {
            val position = adapterPosition
            // Selection is tracked by key, not position, so the toggle checks whether this key is
            // already in selectedKeys.
            val key = outer.getKey(position)

            //toggles isSelected on every click
            outer.setSelected(position, !outer.selectedKeys.contains(key), true)
        }
    }
}

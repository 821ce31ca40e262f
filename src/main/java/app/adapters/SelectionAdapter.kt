/*
 * Keeps the set of selected item keys for a list shown in a MyRecyclerView and mirrors it in an
 * action mode title. Subclasses map positions to keys and supply the total count and the menu.
 * setSelected changes the set, redraws the row and ends the action mode once nothing is selected.
 * updateTitle writes "selected / total", and DragListener feeds drag gestures into the same
 * setSelected path.
 */
package app.adapters

import app.functions.Callback1
import androidx.recyclerview.widget.RecyclerView
import android.content.res.Resources
import android.view.ActionMode
import android.view.Menu
import android.widget.TextView
import app.alarm.ui.StoragePermissionActivity
import app.theme.ThemeHelper
import com.commons.clocktimee.views.MyRecyclerView
import com.google.android.gms.internal.measurement.ContextHelpers
import app.store.AlarmStore
import common.ThemePreferences

abstract class SelectionAdapter(val activity: StoragePermissionActivity, val recyclerView: MyRecyclerView, val clickCallback: Callback1) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var actionMode: ActionMode? = null
    var titleView: TextView? = null
    val helper: ThemePreferences = ContextHelpers.themePreferences(activity)

    val resources: Resources = activity.resources
    val layoutInflater = activity.layoutInflater

    init {
        // results are not stored
        ThemeHelper.getTextColor(activity)
        ThemeHelper.getBackgroundColor(activity)
        AlarmStore.getContrastColor(ThemeHelper.getPrimaryColor(activity))
    }

    /**
     * Keys are unique and kept in selection order; positions are not stored because they shift
     * when the list changes.
     */
    val selectedKeys = LinkedHashSet<Int>()
    val updater = ActionModeCallback(this, ActionModeCallback.ACTION_SELECTION_ADAPTER)

    abstract fun getKey(position: Int): Int?

    abstract fun isSelectable(): Boolean

    abstract fun onActionItemPressed(itemId: Int)

    abstract fun prepareMenu(menu: Menu)

    abstract val totalCount: Int

    abstract fun getActionMenuId(): Int

    abstract fun getPositionFromKey(key: Int): Int

    fun setSelected(positionToSelect: Int, shouldSelect: Boolean, updateTitle: Boolean) {
        // shouldSelect represents selection state of an item
        //cancel selection for unselectable items
        if (shouldSelect && !isSelectable()) {
            // Only selecting is blocked here, so an unselectable row can still be removed from the
            // selection.
            return
        }


        val key = getKey(positionToSelect) ?: return

        // Requests that would not change the set return before any redraw or title update.
        if (shouldSelect && selectedKeys.contains(key) || !shouldSelect && !selectedKeys.contains(
                key
            )
        ) {
            return
        }

        if (shouldSelect) {
            selectedKeys.add(key)
        } else {
            selectedKeys.remove(key)
        }

        // A null payload makes the row rebind fully, so it can show its new selection state.
        notifyItemRangeChanged(positionToSelect, 1, null)

        if (updateTitle) {
            //whenever item is selected update title to represent it
            updateTitle()
        }

        if (selectedKeys.isEmpty()) {
            actionMode?.finish()
        }
    }

    fun updateTitle() {
        //updates action bar title
        val total = totalCount
        // The count is capped at the total, e.g. 5 stored keys with totalCount 3 shows "3 / 3".
        val selectedCount = selectedKeys.size.coerceAtMost(total)
        val title = "$selectedCount / $total"
        if (titleView?.text != title) {
            titleView?.text = title
            actionMode?.invalidate()
        }
    }

}

/** Drag selection of a [SelectionAdapter] list: rows between the long-pressed one and the finger get selected. */
class DragListener(private val adapter: SelectionAdapter, kind: Int) : MyRecyclerView.MyDragListener {
    override fun selectItem(position: Int) = adapter.setSelected(position, true, true)

    override fun selectRange(initialSelection: Int, lastDraggedIndex: Int) {
        // The range is inclusive in either drag direction, e.g. dragging from 7 back to 3 selects
        // rows 3 to 7; rows are only added, never removed, and the title is refreshed once
        // afterwards.
        for (i in minOf(initialSelection, lastDraggedIndex)..maxOf(initialSelection, lastDraggedIndex)) {
            adapter.setSelected(i, true, false)
        }
        adapter.updateTitle()
    }
}

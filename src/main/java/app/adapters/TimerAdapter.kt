/*
 * Holds the Timer items of a timer list in an AsyncListDiffer and tracks the selected timer ids
 * for an action mode. The differ's results arrive as notifyItem calls on this adapter, and both
 * getItemCount and setSelected read the differ's current list. setSelected updates selectedIds,
 * redraws the row with a SelectionPayload and ends the action mode when the set empties. The
 * payload-aware onBindViewHolder then only flips the row's selected state instead of rebinding it.
 */
package app.adapters

import app.store.AlarmStore
import android.content.res.Resources
import android.view.ActionMode
import android.widget.TextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.alarm.ui.StoragePermissionActivity
import app.alarm3.TimerItemCallback
import app.theme.ThemeHelper
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.commons.clocktimee.views.MyRecyclerView
import com.google.android.gms.internal.measurement.ContextHelpers
import common.ThemePreferences
import selection.SelectionPayload

/**
 * Base adapter for timer lists, keeps the items in an [AsyncDiffer] and tracks the selected timer ids.
 */

abstract class TimerAdapter(val activity: StoragePermissionActivity,
                           val recyclerView: MyRecyclerView,
                           dataProvider : TimerItemCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var actionMode: ActionMode? = null
    var titleView: TextView? = null
    val asyncDiffer: AsyncListDiffer<Timer>

    /**
     * The constructor's TimerItemCallback is kept as a plain function; dataLoader just invokes it.
     */
    val dataProvider: () -> Unit = dataProvider

    fun dataLoader() = dataProvider()

    val helper: ThemePreferences = ContextHelpers.themePreferences(activity)

    val resources: Resources = activity.resources
    val layoutInflater = activity.layoutInflater

    init {
        // results are not stored
        ThemeHelper.getTextColor(activity)
        ThemeHelper.getBackgroundColor(activity)
        AlarmStore.getContrastColor(ThemeHelper.getPrimaryColor(activity))
    }

    val selectedIds = LinkedHashSet<Int>()

    /**
     * -1 means no pending row; TimerHolder.onItemSelect resets it to -1 after each selection
     * click.
     */
    var pendingPosition: Int = -1

    init {
        val sListener = AsyncListDiffer.ListListener<Timer> { _, _ -> }
        // Diff results become notifyItem calls on this adapter, so rows change individually rather
        // than through a full data set refresh.
        val diffCall = AdapterListUpdateCallback(this)

        // List diffs are computed on the builder's shared background executor, not the caller's thread.
        val config = AsyncDifferConfig.Builder(app.alarm.list.TimerAdapter.diffCallback).build()

        // asyncDiffer is a val with no initializer, so it must be assigned in this init block,
        // which runs before updater below is created.
        asyncDiffer = AsyncListDiffer(diffCall, config)
        asyncDiffer.addListListener(sListener)
    }

    val updater = ActionModeCallback(this, ActionModeCallback.ACTION_TIMER_ADAPTER)

    abstract fun getPositionFromId(id: Int): Int

    fun setSelected(positionToSelect: Int, shouldSelect: Boolean, updateTitle: Boolean) {
        // shouldSelect represents selection state of an item
        val id = ((this as app.alarm.list.TimerAdapter).asyncDiffer.currentList[positionToSelect] as Timer).id
        if (id != null) {
            if (shouldSelect && selectedIds.contains(id) || !shouldSelect && !selectedIds.contains(id)) {
                return
            }
            if (shouldSelect) {
                selectedIds.add(id)
            } else {
                selectedIds.remove(id)
            }

            val payload = SelectionPayload(shouldSelect)
            notifyItemRangeChanged(positionToSelect, 1, payload)

            if (updateTitle) {
                //whenever item is selected update title to represent it

                updateTitle()
            }

            if (selectedIds.isEmpty()) {
                actionMode?.finish()

            }
        }
    }

    fun updateTitle() {
        //updates action bar title
        val total = (this as app.alarm.list.TimerAdapter).getItemCount()
        // The count is capped at the item count, e.g. 4 selected ids with 2 items shows "2 / 2".
        val selectedCount = selectedIds.size.coerceAtMost(total)
        val title = "$selectedCount / $total"
        if (titleView?.text != title) {
            titleView?.text = title
            actionMode?.invalidate()
        }
    }

    final override fun getItemCount(): Int {
        return asyncDiffer.currentList.size
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position : Int, payloads: MutableList<Any>) {
        val holder = holder as TimerHolder
        // Only the first payload is inspected; an empty list or any other payload falls through to
        // the full onBindViewHolder(holder, position).
        val payload = payloads.firstOrNull()

        when (payload) {
            is SelectionPayload -> {//selections
                holder.itemView.isSelected = payload.isSelected

            }else -> {
                onBindViewHolder(holder, position)
            }
        }
    }
}

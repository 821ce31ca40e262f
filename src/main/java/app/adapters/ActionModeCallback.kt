/*
 * Drives the contextual action bar for multi-selection in either a SelectionAdapter or a
 * TimerAdapter, with the constructor's action value choosing which branch each callback runs. On
 * creation it resets the selection, keeps the ActionMode on the adapter and sets a TextView as the
 * bar's title; tapping that title runs ClickDispatcher's select-all action. For timers, the delete
 * menu item posts a TimerDeletedEvent and cancels the notification for each selected timer. When
 * the mode is destroyed, every selected row is deselected and the adapter's mode fields are reset.
 */
package app.adapters

import android.graphics.Color
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import app.alarm.ui.StoragePermissionActivity
import app.alarm2.cancelNotification
import app.callbacks.GlobalLayoutListener
import org.greenrobot.eventbus.EventBus
import app.events.TimerDeletedEvent
import androidx.core.content.res.ResourcesCompat
import app.store.AlarmStore
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import androidx.appcompat.app.ActionBar.LayoutParams as ActionBarLayoutParams

/**
 * An [ActionMode.Callback] for the multi-selection mode of [host]; [action]
 * tells whether [host] is a [SelectionAdapter] or a [TimerAdapter].
 */
class ActionModeCallback(
    private val host: Any,
    private val action: Int
) : ActionMode.Callback {

    /** Whether this callback's action mode is currently shown. */
    var actionModeActive: Boolean = false

    /**
     * Any action other than ACTION_SELECTION_ADAPTER is treated as the timer case, so a host of
     * the wrong type fails with a ClassCastException at the cast.
     */
    override fun onCreateActionMode(
        mode: ActionMode,
        menu: Menu?
    ): Boolean {
        return when (action) {

            ACTION_SELECTION_ADAPTER -> {
                with(host as SelectionAdapter) {
                    // With a menu id of 0 all setup is skipped, but true is still returned, so the
                    // mode starts with no menu and no custom title view.
                    if (getActionMenuId() != 0) {
                        selectedKeys.clear()
                        actionModeActive = true
                        actionMode = mode
                        // The inflated TextView becomes the mode's custom view, so the adapter can
                        // write its title into titleView later.
                        titleView = layoutInflater.inflate(
                            R.layout.my_spinner_item,
                            null
                        ) as TextView
                        titleView!!.layoutParams = ActionBarLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT)
                        actionMode!!.customView = titleView
                        titleView!!.setOnClickListener(
                            ClickDispatcher(this, ClickDispatcher.ACTION_SELECT_ALL_ITEMS)
                        )
                        val menuRes = getActionMenuId()
                        activity.menuInflater.inflate(menuRes, menu)
                        // The light color is read without a theme argument, while the dark color
                        // is resolved against the activity theme.
                        val titleColor = if (helper.isDarkMode) {
                            resources.getColor(R.color.action_mode_title_dark, activity.theme)
                        } else {
                            resources.getColor(R.color.action_mode_title_light)
                        }
                        titleView!!.setTextColor(titleColor)
                        StoragePermissionActivity.tintMenuIcons(activity, menu)
                    }
                    true
                }
            }

            else -> {
                with(host as TimerAdapter) {
                    actionModeActive = true
                    actionMode = mode
                    titleView = layoutInflater.inflate(
                        R.layout.my_spinner_item,
                        null
                    ) as TextView
                    titleView!!.layoutParams = ActionBarLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT)
                    actionMode!!.customView = titleView
                    titleView!!.setOnClickListener(
                        ClickDispatcher(this, ClickDispatcher.ACTION_SELECT_ALL_TIMERS)
                    )
                    activity.menuInflater.inflate(R.menu.delete_menu, menu)
                    // In dark mode the color comes from the theme; otherwise it is plain black. In
                    // both cases the value goes through AlarmStore.resolveTextColor before it is
                    // applied.
                    val titleTextColor = if (helper.isDarkMode) {
                        val res = activity.theme
                        ResourcesCompat.getColor(resources, R.color.action_mode_title_dark, res)
                    } else {
                        Color.BLACK
                    }
                    titleView!!.setTextColor(AlarmStore.resolveTextColor(titleTextColor))
                    StoragePermissionActivity.tintMenuIcons(activity, menu)
                    // Only in dark mode, a GlobalLayoutListener is registered with a lambda that
                    // sets the unresolved titleTextColor, so later layout passes can apply that
                    // color again.
                    if (helper.isDarkMode) {
                        titleView?.let { tv ->
                            val listener =
                                { tv.setTextColor(titleTextColor) }
                            tv.viewTreeObserver?.addOnGlobalLayoutListener(
                                GlobalLayoutListener(tv, listener)
                            )
                        }
                    }
                    true
                }
            }
        }
    }

    /**
     * Called before the menu is shown. For a SelectionAdapter the adapter adjusts the menu itself;
     * for timers the menu is left as inflated.
     */
    override fun onPrepareActionMode(
        mode: ActionMode,
        menu: Menu
    ): Boolean = when (action) {
        ACTION_SELECTION_ADAPTER -> {
            (host as SelectionAdapter).prepareMenu(menu)
            true
        }
        else -> {
            // This only checks the host type; a wrong host throws a ClassCastException.
            host as TimerAdapter
            true
        }
    }

    override fun onActionItemClicked(
        mode: ActionMode,
        item: MenuItem
    ): Boolean {
        return when (action) {

            ACTION_SELECTION_ADAPTER -> {
                val clickedItemId = item.itemId
                with(host as SelectionAdapter) {
                    onActionItemPressed(clickedItemId)
                    true
                }
            }

            else -> {
                with(host as TimerAdapter) {
                    val clickedId = item.itemId
                    // With nothing selected every item click is consumed and does nothing.
                    if (selectedIds.isEmpty()) return@with true
                    if (clickedId == R.id.action_delete) {
                        // Selected ids are mapped to list positions; ids no longer in the list
                        // return -1 and are dropped.
                        val realIndexes = ArrayList<Int>()
                        for (i in selectedIds.toList()) {
                            val idx = getPositionFromId(i)
                            if (idx != -1) {
                                realIndexes.add(idx)
                            }
                        }
                        // Sorting puts the positions in descending order, e.g. ids at positions 1,
                        // 4 and 2 become 4, 2, 1, and the timers are collected in that order.
                        realIndexes.sortDescending()
                        // The timers are read from the current list before finish(), because
                        // finish() runs onDestroyActionMode, which clears selectedIds.
                        val timers = ArrayList<Timer>(realIndexes.size)
                        for (i in realIndexes) {
                            timers.add(asyncDiffer.currentList[i])
                        }
                        realIndexes.forEach { idx ->
                            notifyItemChanged(idx)
                        }
                        actionMode?.finish()
                        // The events are posted after the mode has ended; each timer must have a
                        // non-null id or the !! throws.
                        timers.forEach { timer ->
                            EventBus.getDefault().post(
                                TimerDeletedEvent(timer.id!!)
                            )
                            cancelNotification(activity, timer.id!!)
                        }
                    }
                    true
                }
            }
        }
    }

    /**
     * Runs on finish() and on system dismissal. It deselects every row that is still in the list,
     * then clears the adapter's mode fields.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        when (action) {
            ACTION_SELECTION_ADAPTER -> {
                actionModeActive = false
                with(host as SelectionAdapter) {
                    // Iterating over a copy keeps the loop valid even if setSelected(…, false, …)
                    // changes selectedKeys. updateTitle is called once after the loop rather than
                    // per row.
                    val selectedSet = selectedKeys.toSet()
                    for (id in selectedSet) {
                        val position = getPositionFromKey(id)
                        if (position != -1) {
                            setSelected(position, false, false)
                        }
                    }
                    updateTitle()
                    selectedKeys.clear()
                    titleView?.text = ""
                    actionMode = null
                }
            }
            else -> {
                actionModeActive = false
                with(host as TimerAdapter) {
                    val selectedSet = selectedIds.toSet()
                    for (id in selectedSet) {
                        val position = getPositionFromId(id)
                        if (position != -1) {
                            setSelected(position, false, false)
                        }
                    }
                    updateTitle()
                    selectedIds.clear()
                    titleView?.text = ""
                    actionMode = null
                    // Clearing the anchor stops LongClickDispatcher from range-selecting from a
                    // position left over from the previous mode.
                    pendingPosition = -1
                }
            }
        }
    }

    companion object {
        /** Selection mode of a [SelectionAdapter]. */
        const val ACTION_SELECTION_ADAPTER = 0

        /** Selection mode of a [TimerAdapter] (any value other than [ACTION_SELECTION_ADAPTER]). */
        const val ACTION_TIMER_ADAPTER = 1
    }
}

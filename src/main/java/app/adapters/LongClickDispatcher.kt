package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * A [View.OnLongClickListener] for the rows of an [AlarmHolder] or a
 * [TimerHolder]; [parent] is the item bound to the row.
 */
class LongClickDispatcher private constructor(
    private val action: Int,
    private val mode: Boolean,
    private val target: RecyclerView.ViewHolder,
    private val parent: Any?
) : View.OnLongClickListener {

    /**
     * The constructors pair each holder type with its action, so the cast in onLongClick matches.
     */
    constructor(holder: TimerHolder, parent: Any?) :
        this(ACTION_TIMER_HOLDER, true, holder, parent)

    constructor(mode: Boolean, holder: AlarmHolder, parent: Any?) :
        this(ACTION_ALARM_HOLDER, mode, holder, parent)

    override fun onLongClick(v: View): Boolean {
        return when (action) {

            ACTION_ALARM_HOLDER -> {
                val holder = target as AlarmHolder
                val alarm = parent
                // With mode set the press selects the row, starting the action mode when it is
                // not shown yet.
                if (!mode) holder.onItemClick(alarm!!) else with(holder.adapter) {
                    if (!updater.actionModeActive) activity.startActionMode(updater)
                    setSelected(holder.adapterPosition, true, true)
                    recyclerView.setDragSelectActive(holder.adapterPosition)
                }
                true
            }

            else -> {
                val holder = target as TimerHolder
                val timer = parent
                if (mode) {
                    val pos = holder.adapterPosition
                    with(holder.adapter) {
                        // Starts drag selection and selects the range from the previous anchor.
                        if (!updater.actionModeActive) {
                            // The action mode is started only once; later long presses add to the
                            // same mode.
                            activity.startActionMode(updater)
                        }
                        setSelected(pos, true, updateTitle = true)
                        recyclerView.setDragSelectActive(pos)
                        if (pendingPosition != -1) {
                            // min and max let the range run in either direction: anchor 5 and
                            // press 2 selects rows 2 to 5 inclusive.
                            val start = min(pendingPosition, pos)
                            val end = max(pendingPosition, pos)
                            for (i in start..end) {
                                setSelected(i, true, updateTitle = false)
                            }
                            updateTitle()
                        }
                        // This press becomes the anchor for the next long press.
                        pendingPosition = pos
                    }
                } else {
                    holder.onItemSelect(timer)
                }
                true
            }
        }
    }

    companion object {
        /** AlarmHolder long-press: opens the item unless [mode] is set. */
        const val ACTION_ALARM_HOLDER = 0

        /** TimerHolder long-press. */
        const val ACTION_TIMER_HOLDER = 1
    }
}

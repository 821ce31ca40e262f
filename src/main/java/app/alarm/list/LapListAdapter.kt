/*
 * Shows stopwatch laps with selection turned off. StopwatchFragment supplies items and
 * headerLayout, and resets newestLapId. Each row is bound by a LapRowBinder, which also records
 * the newest lap's text views and toggles the header.
 */
package app.alarm.list

import android.view.Menu
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AlarmHolder
import app.adapters.SelectionAdapter
import app.alarm3.NoOpCallback
import app.shared.ItemLapBinding as LapItemBinding
import app.alarm.ui.StoragePermissionActivity
import com.commons.clocktimee.views.MyRecyclerView
import com.commons.clocktimee.views.MyTextView
import models.Lap
import com.belmera.digitalclock.livewallpaer.alarmclock.R

/**
 * Read-only lap list. Selection is turned off, but key lookups still work through lap ids.
 */
class LapListAdapter(
  activity: StoragePermissionActivity,
  recyclerView: MyRecyclerView,
  itemClick: (Any) -> Unit
) : SelectionAdapter(activity, recyclerView, NoOpCallback) {

  /**
   * Shown or hidden by LapRowBinder and by StopwatchFragment.updateLaps; when null, there is
   * nothing to toggle.
   */
  var headerLayout: LinearLayout? = null
  /**
   * Must be assigned before the RecyclerView asks for a count. Reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var items: ArrayList<Lap>
  /**
   * These three are written only by LapRowBinder, except that updateLaps sets newestLapId back to
   * 0 before a rebind.
   */
  var newestLapTimeView: MyTextView? = null
  var newestTotalTimeView: MyTextView? = null
  var newestLapId: Int = 0

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only ever creates AlarmHolder.
    val h = holder as AlarmHolder
    val lap = items[position]

    h.bindItem(
      lap,
      false,
      false,
      LapRowBinder(this, lap)
    )

    // Storing the holder in the tag lets code that only has the row view reach its holder.
    h.itemView.tag = h
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // Inflated against the parent to get its layout params, but not attached; the RecyclerView
    // attaches the row itself.
    val root = LapItemBinding.bind(layoutInflater.inflate(R.layout.item_lap, parent, false)).root
    return AlarmHolder(this, root)
  }

  /**
   * There is no action menu, so pressed actions and menu preparation do nothing.
   */
  override fun onActionItemPressed(id: Int) {}

  override fun getActionMenuId(): Int = 0

  override fun isSelectable(): Boolean = false

  /**
   * Returns -1 when no lap has this id.
   */
  override fun getPositionFromKey(key: Int): Int =
    items.indexOfFirst { it.id == key }

  /**
   * Returns null for a position outside the list instead of throwing.
   */
  override fun getKey(position: Int): Int? =
    items.getOrNull(position)?.id

  override val totalCount: Int get() = items.size

  override fun prepareMenu(menu: Menu) {}
}

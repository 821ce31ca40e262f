/*
 * Lets DiffUtil match timer rows by id and redraw only those whose Timer no longer equals the old
 * one.
 */
package app.alarm.diff

import androidx.recyclerview.widget.DiffUtil
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer

/** Timer rows: the same timer by id, the same content when every field matches. */
class ItemDiffCallback(kind: Int) : DiffUtil.ItemCallback<Timer>() {
    override fun areItemsTheSame(oldItem: Timer, newItem: Timer) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Timer, newItem: Timer) = oldItem == newItem
}

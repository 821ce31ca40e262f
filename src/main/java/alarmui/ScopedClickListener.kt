/*
 * Runs a stored callback on a dialog button click: kind 0 calls the pair's first function, which
 * must be non-null, and any other kind calls the second function if it is present.
 */
package alarmui

import android.content.DialogInterface

class ScopedClickListener(private val holder: Pair<*, *>, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                (holder.first as () -> Unit)()
            }

            else -> {
                (holder.second as (() -> Unit)?)?.invoke()
            }
        }
    }
}

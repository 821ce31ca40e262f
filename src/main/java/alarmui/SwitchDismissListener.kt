/*
 * Reacts to a dialog dismissal by kind. Kind 0 stops a FileChooserHandler's player if one exists,
 * kind 1 calls AlarmSoundHolder.onDismiss, and any other kind reports null to SelectAlarmDialog's
 * onSelected.
 */
package alarmui

import android.content.DialogInterface
import android.media.MediaPlayer
import com.google.android.gms.internal.ads.SelectAlarmDialog
import app.alarm.AlarmSoundHolder

class SwitchDismissListener(private val target: Any, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        when (kind) {
            0 -> {
                val chooser = target as FileChooserHandler
                chooser.player?.stop()
            }

            1 -> {
                val holder = target as AlarmSoundHolder
                holder.onDismiss()
            }

            else -> {
                val selectDialog = target as SelectAlarmDialog
                // This runs on every dismissal, including a cancel, so onSelected receives null
                // each time the dialog closes.
                selectDialog.onSelected.invoke(null)
            }
        }
    }
}

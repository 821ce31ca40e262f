/*
 * Receives two kinds of results for the sound chooser held by FileChooserHandler. With kind 0 it
 * stores the loaded sound list and adds each sound as an option in the system radio group; with
 * any other kind it stores the shown dialog and styles it. Each call returns Unit.
 */
package alarmui

import android.content.DialogInterface
import android.media.AudioManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import kotlin.jvm.internal.Lambda
import app.alarm.ui.StoragePermissionActivity
import models.AlarmSound

// kind 0 receives the loaded sounds, any other kind the created dialog
class SoundDialogCallback(
    val owner: FileChooserHandler,
    val kind: Int,
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        if (kind == 0) {
            val items = arg as ArrayList<AlarmSound>
            owner.items = items

            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val alarmSound = iterator.next()
                val radioGroup = owner.registry.dialogSelectAlarmSystemRadio
                owner.addSoundOption(alarmSound, radioGroup)
            }
        } else {
            val dialog = arg as AlertDialog
            owner.dialog = dialog

            // Volume keys pressed while the dialog is open adjust the alarm stream, matching the
            // STREAM_ALARM preview player in DialogClickListener.
            dialog.getWindow()?.setVolumeControlStream(AudioManager.STREAM_ALARM)

            var positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val activity = owner.activity as StoragePermissionActivity

            // getButton can return null before the dialog is shown, so each button is styled only
            // when present: positive in main_color, negative in main_text_color.
            if (positiveButton != null) {
                positiveButton.setTextColor(ContextCompat.getColor(activity, R.color.main_color))
                val baseTypeface = positiveButton.getTypeface()
                if (baseTypeface != null) {
                    positiveButton.setTypeface(baseTypeface)
                }
            }

            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            if (negativeButton != null) {
                negativeButton.setTextColor(ContextCompat.getColor(activity, R.color.main_text_color))
                val baseTypeface = negativeButton.getTypeface()
                if (baseTypeface != null) {
                    negativeButton.setTypeface(baseTypeface)
                }
            }
        }
        return Unit
    }
}

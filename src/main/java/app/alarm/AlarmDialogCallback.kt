/*
 * Handles two results for the alarm sound dialog by kind: 0 takes a picked AlarmSound, ignoring
 * null, and copies its title and URI onto the alarm and its title into the sound text; any other
 * kind receives the AlertDialog and replaces its positive button's click handler with
 * DialogClickListener code 8.
 */
package app.alarm

import android.content.DialogInterface

import app.adapters.DialogClickListener
import models.AlarmSound

import androidx.appcompat.app.AlertDialog

import kotlin.jvm.internal.Lambda

class AlarmDialogCallback(
    val owner: AlarmSoundHolder,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {

            0 -> {
                val sound = o as AlarmSound?
                if (sound != null) {
                    val alarm = owner.alarm
                    val title = sound.title

                    alarm.setSoundTitle(title)
                    alarm.setSoundUri(sound.uri)

                    owner.binding.soundText.text = title
                }
                return Unit
            }

            else -> {
                // getButton returns null until the dialog is shown, so this branch must run after
                // show; the new click listener replaces the dialog's own handler, which would
                // otherwise dismiss it on click.
                val dialog = o as AlertDialog
                val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

                button.setOnClickListener(
                    DialogClickListener(owner, 8, dialog)
                )
                return Unit
            }
        }
    }
}

/*
 * Shows a one-entry picker when a sound's radio button is long-pressed; choosing that entry, id 1,
 * hands the sound to AlarmActionLambda with kind 0.
 */
package alarmui

import android.view.View
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.commons.clocktimee.views.MyCompatRadioButton
import app.alarm.ui.StoragePermissionActivity
import models.AlarmSound
import options.SoundOption

class SoundLongClickListener(
    val button: MyCompatRadioButton,
    val owner: FileChooserHandler,
    val sound: AlarmSound,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Offers a single option for the long-pressed sound
        AlarmPickerDialog(
            owner.activity as StoragePermissionActivity,
            arrayListOf(
                SoundOption(
                    1,
                    1,
                    button.getContext().getString(R.string.remove_sound),
                ),
            ),
            { if (it == 1) AlarmActionLambda(owner, 0, sound)(it) },
        )
        // Returning true consumes the long press, so the button's normal click does not also fire.
        return true
    }
}

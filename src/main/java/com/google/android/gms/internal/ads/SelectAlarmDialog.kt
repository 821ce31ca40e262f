/*
 * Builds and shows the dialog during construction, one radio button per alarm with the alarm id as
 * its view id. OK goes to SwitchClickListener with this dialog and 3, and Cancel just closes the
 * dialog.
 */
package com.google.android.gms.internal.ads

import android.app.Activity
import android.widget.RadioButton
import android.widget.RadioGroup
import alarmui.SwitchClickListener
import androidx.appcompat.app.AlertDialog
import app.alarm2.formatTime
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm

/** The app's "select an alarm" dialog: one radio item per alarm; OK hands the checked alarm to [onSelected]. */
class SelectAlarmDialog(activity: Activity, @JvmField val alarms: List<Alarm>, @JvmField val onSelected: (Any?) -> Unit) {
    @JvmField val radioGroup = RadioGroup(activity)

    init {
        // Because the view id equals the alarm id, the group's checked id maps straight back to an
        // alarm. timeInMinutes * 60 gives the seconds that formatTime takes.
        alarms.forEach { radioGroup.addView(RadioButton(activity).apply { id = it.id; text = "${formatTime(activity, it.timeInMinutes * 60, false)} ${it.label}" }) }
        AlertDialog.Builder(activity).setView(radioGroup).setPositiveButton(android.R.string.ok, SwitchClickListener(this, 3))
            .setNegativeButton(android.R.string.cancel, null).show()
    }
}

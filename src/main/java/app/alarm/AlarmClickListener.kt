/*
 * Routes clicks in the alarm edit dialog to one of three actions chosen by kind: 0 opens a time
 * picker preset to the alarm's time, 1 opens a sound chooser, and any other value flips the
 * vibrate toggle and copies its state to the alarm. The two-argument constructor always yields
 * kind 2, while the three-argument one takes the kind as given. All branches work through the
 * shared AlarmSoundHolder, so picked values reach owner.alarm and the dialog binding through the
 * callbacks handed out here.
 */
package app.alarm

import app.alarm.binding.DialogEditAlarmBinding
import app.store.AlarmStore.getContrastColor

import android.app.TimePickerDialog
import android.content.res.Configuration
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.widget.CompoundButton

import androidx.fragment.app.FragmentActivity

import app.adapters.DialogClickListener
import app.alarm2.getTimerPrefs
import alarmui.AlarmActionLambda
import alarmui.FileChooserHandler

import com.google.android.gms.internal.measurement.ContextHelpers
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

class AlarmClickListener private constructor(
    val kind: Int,
    val binding: DialogEditAlarmBinding,
    val owner: AlarmSoundHolder
) : View.OnClickListener {

    constructor(
        binding: DialogEditAlarmBinding,
        owner: AlarmSoundHolder
    ) : this(2, binding, owner)

    constructor(
        owner: AlarmSoundHolder,
        binding: DialogEditAlarmBinding,
        mode: Int
    ) : this(mode, binding, owner)

    /**
     * kind is fixed at construction, so one instance always performs the same action; the clicked
     * view v is not consulted.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity: FragmentActivity = owner.activity
                val useSystemTheme = ContextHelpers.themePreferences(activity).isUsingSystemTheme()
                val alarm = owner.alarm
                // With the system-theme preference on, a Material picker shown as a fragment is
                // used; otherwise the framework TimePickerDialog with an explicit theme resource.
                if (useSystemTheme) {
                    val timeFormat = if (DateFormat.is24HourFormat(activity)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H
                    // Hour and minute come from the stored minute count, e.g. 450 minutes gives
                    // hour 450 / 60 = 7 and minute 450 % 60 = 30; the clock format follows the
                    // device's 24-hour setting.
                    val timePickerDialog = MaterialTimePicker.Builder().setTimeFormat(timeFormat).setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                        .setHour(alarm.getTimeInMinutes() / 60).setMinute(alarm.getTimeInMinutes() % 60).build()
                    // Only a positive-button listener is registered, so dismissing the picker in
                    // any other way runs nothing from this code.
                    timePickerDialog.addOnPositiveButtonClickListener(
                        DialogClickListener(
                            owner,
                            7,
                            timePickerDialog
                        )
                    )

                    val fragmentManager = activity.supportFragmentManager
                    timePickerDialog.show(fragmentManager, "")
                } else {
                    val root = binding.root
                    val context = root.context
                    val themeContext = root.context
                    // Dark or light picker theme from the system night mode, else from the background contrast
                    val theme = if (ContextHelpers.themePreferences(themeContext).isUsingSystemTheme()) {
                        // The night flag is tested as a bit of uiMode, so any non-zero masked
                        // value selects the first resource.
                        if ((themeContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES) != 0) 2132017507 else 2132017502
                    } else if (getContrastColor(ContextHelpers.themePreferences(themeContext).getBackgroundColor()) == Color.WHITE) {
                        2132017504
                    } else {
                        2132017503
                    }
                    val hour = alarm.getTimeInMinutes() / 60
                    val minute = alarm.getTimeInMinutes() % 60
                    val is24HourFormat = DateFormat.is24HourFormat(activity)
                    // The framework dialog reports the chosen time straight to the holder's
                    // timeSetListener rather than through a button listener.
                    val listener = owner.timeSetListener
                    TimePickerDialog(context, theme, listener, hour, minute, is24HourFormat).show()
                }
            }

            1 -> {
                val currentSound = owner.alarm.soundUri
                val onSoundPicked = AlarmDialogCallback(owner, 0)
                val onAction = AlarmActionLambda(owner, 7, binding)
                val activity = owner.activity

                // The handler is not kept; the picked sound arrives through AlarmDialogCallback
                // kind 0, which stores it on the alarm and shows its title.
                FileChooserHandler(activity, currentSound, onSoundPicked, onAction)
            }

            else -> {
                val toggle: CompoundButton = binding.vibrateToggle
                // The toggle flips first and isChecked is read afterwards, so the alarm gets the
                // new state: an unchecked switch becomes checked and setVibrate(true) is called.
                toggle.toggle()
                owner.alarm.setVibrate(toggle.isChecked)
            }
        }
    }
}

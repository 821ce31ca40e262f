/*
 * Dispatches each click on the alarm editor by a kind number fixed at construction. The branches
 * close the screen, edit the label, open a preview, pick the time, sound or snooze, toggle
 * vibration, or, for any unlisted kind, save. Most branches work on the activity's alarm object
 * directly. The label dialog only changes the visible text, which the save branch later copies
 * into the alarm.
 */
package app.ads2

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import alarmui.AlarmActionLambda
import app.alarm.ui.DispatchLambda
import app.alarm2.getAlarmRepository
import app.alarm2.getTimerPrefs
import alarmdata.CurrentMinuteOfDay
import app.viewutils.getTrimmedText
import app.store.AlarmStore
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity11
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.EditAlarmActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.SelectAlarmSoundActivity
import com.bumptech.glide.DialogHelpers
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

class EditAlarmClickListener(
    private val activity: EditAlarmActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.finish()
            }

            1 -> {
                Log.d("BHUMI00", "onCreate:----------- ")
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_alarm_label, null)

                val dialog = AlertDialog.Builder(activity, R.style.TransparentDialogTheme)
                    .setView(dialogView)
                    .show()

                // The views are looked up on the dialog that is already shown, so show() must run
                // first. The !! throws if the layout lacks any of the three ids.
                val editText = dialog.findViewById<TextInputEditText>(R.id.l_edittext)!!
                val btnCancel = dialog.findViewById<TextView>(R.id.l_cancel)!!
                val btnOk = dialog.findViewById<TextView>(R.id.l_ok)!!

                editText.setText(activity.alarm.label)

                btnCancel.setOnClickListener { dialog.dismiss() }

                btnOk.setOnClickListener {
                    // The trimmed text only updates the on-screen label and does not touch the
                    // alarm itself.
                    val input = editText.text.toString().trim()
                    activity.binding.editAlarm.text = input
                    dialog.dismiss()
                }
            }

            2 -> {
                val intent1 = Intent(activity, AlarmPreviewActivity11::class.java)
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The alarm_id extra carries the picked time in minutes, while the alarm's id
                // travels under ID.
                intent1.putExtra("alarm_id", activity.initialTimeInMinutes)
                intent1.putExtra("ID", activity.alarm.id)
                activity.startActivity(intent1)
            }

            3 -> {
                // The picker opens on the alarm's stored time, so 450 minutes gives hour 7 and
                // minute 30. The device setting chooses between the 12-hour and 24-hour clock.
                val timePickerDialog = MaterialTimePicker.Builder()
                    .setTimeFormat(if (DateFormat.is24HourFormat(activity)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                    .setHour(activity.alarm.timeInMinutes / 60)
                    .setMinute(activity.alarm.timeInMinutes % 60)
                    .build()

                // The positive button is handled by a shared dialog-click listener that receives
                // the picker itself.
                val dismissListener = app.adapters.DialogClickListener(activity, app.adapters.DialogClickListener.ACTION_TIME_PICKER_OK, timePickerDialog)
                timePickerDialog.addOnPositiveButtonClickListener(dismissListener)

                timePickerDialog.show(activity.supportFragmentManager, "TIME_PICKER")
            }

            4 -> {
                val intent = Intent(activity, SelectAlarmSoundActivity::class.java).putExtra(
                    "ringtone",
                    activity.alarm.soundUri
                )
                // The current sound URI is passed in, and the choice comes back through the
                // activity's result handling under pickSoundRequestCode.
                activity.startActivityForResult(intent, activity.pickSoundRequestCode)
            }

            5 -> {
                // Toggling first means isChecked already holds the new state. That state is copied
                // into the alarm and stored at once, without waiting for save.
                activity.binding.vibrateSwitch.toggle()
                activity.alarm.vibrate = activity.binding.vibrateSwitch.isChecked
                getAlarmRepository(activity).updateAlarm(activity.alarm)
            }

            6 -> {
                val prefs = getTimerPrefs(activity)
                // The stored snooze value is multiplied by 60 before it reaches the picker, so 10
                // becomes 600.
                val initialSeconds = prefs.getSnoozeTime() * 60
                DialogHelpers.showSnoozePicker(activity, initialSeconds, null, DispatchLambda(activity, 8), 28)
            }

            else -> {
                AppHelpers.logEvent(activity, "Megh_Alarm_Save", "Megh_Alarm_Save", "Megh_Alarm_Save")
                // An alarm with days at zero or below is marked -1 when its time is still ahead
                // today. It is marked -2 when the time has passed or equals the current minute.
                // Any exception is only logged and leaves days unchanged.
                if (activity.alarm.days <= 0) {
                    try {
                        Log.d("BHUMI1414", ":0000000000000000 ")
                        activity.alarm.days = if (activity.alarm.timeInMinutes > CurrentMinuteOfDay.get()) {
                            Log.d("BHUMI1414", ":11111111111 ")
                            -1
                        } else {
                            Log.d("BHUMI1414", ":22222222222 ")
                            -2
                        }
                    } catch (e: Exception) {
                        Log.d("BHUMI1414", ":3333333333333333 ${e.message}")
                    }
                }
                activity.alarm.label = activity.binding.editAlarm.getTrimmedText()
                activity.alarm.isEnabled = true
                activity.alarm.oneShot = false
                // The IntRef hands the save action a mutable holder for the id rather than a plain
                // value.
                val idRef = kotlin.jvm.internal.Ref.IntRef()
                idRef.element = activity.alarm.id
                AlarmStore.execute(
                    activity,
                    AlarmActionLambda(activity, 4, idRef)
                )
            }
        }
    }
}

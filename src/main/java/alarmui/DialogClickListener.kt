/*
 * Handles clicks from several dialogs and list rows in one View.OnClickListener: kind picks the
 * branch and fixes how the three untyped references are cast, so a listener whose references do
 * not match its kind throws ClassCastException on click. Branches 0 and 4 preview a chosen sound
 * through a MediaPlayer that is created once and reset before each new source. Branch 3 switches
 * an alarm on or off and, when days is -1, saves and reschedules it first. The other branches copy
 * dialog text, open an intent with a settings fallback, or edit a timer's digit display.
 */
package alarmui

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import app.alarm.list.AlarmListAdapter
import app.alarm.list.SoundAdapter
import app.alarm.list.SoundHolder
import app.alarm.ui.StoragePermissionActivity
import app.alarm2.getAlarmRepository
import app.alarm2.getTimerPrefs
import app.alarm2.scheduleAlarm
import app.alarm3.TimerListFragment
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.EditAlarmActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.PermissionNew_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.google.android.gms.internal.measurement.ContextHelpers
import com.google.android.material.textfield.TextInputEditText
import models.AlarmSound
import app.alarm.binding.AlarmItemBinding
import alarmdata.CurrentMinuteOfDay.now as getCurrentMinuteOfDay
import dialogs.AlarmWarningDialog

// Shared click listener; kind selects which of the captured click actions runs.
class DialogClickListener(
    val firstRef: Any,
    val secondRef: Any,
    val thirdRef: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val chooser = firstRef as FileChooserHandler
                val option = secondRef as AlarmSound
                val group = thirdRef as ViewGroup
                val soundUri = option.uri

                // The "silent" entry only stops the current preview and loads no new source, but
                // the radio groups below are still synced.
                if (soundUri == "silent") {
                    val player = chooser.player
                    if (player != null) {
                        player.stop()
                    }
                } else {
                    val type = option.id
                    val activity = chooser.activity as StoragePermissionActivity

                    // An id of -2 opens the system document picker instead of a preview; the
                    // result goes back to the activity under request code 9994, and the chooser
                    // dialog is dismissed whether or not a picker app was found.
                    if (type == -2) {
                        // Let the user pick a custom audio file
                        val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                        intent.setType("audio/*")
                        // Adds flag 64, FLAG_GRANT_PERSISTABLE_URI_PERMISSION, so the picked audio URI
                        // can be read.
                        intent.setFlags(intent.getFlags() or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)

                        try {
                            activity.startActivityForResult(intent, 9994)
                        } catch (e: ActivityNotFoundException) {
                            ContextHelpers.showToast(activity, R.string.no_app_found)
                        }

                        val dialog = chooser.dialog
                        if (dialog != null) {
                            dialog.dismiss()
                        }
                    } else {
                        try {
                            val current = chooser.player
                            if (current != null) {
                                // Resetting lets the same player accept a new data source, since
                                // setDataSource on a player that already has one throws
                                // IllegalStateException.
                                current.reset()
                            }

                            // A player is built only when none exists, so stream type and looping
                            // are set once and kept for later selections.
                            if (chooser.player == null) {
                                val newPlayer = MediaPlayer()
                                newPlayer.setAudioStreamType(AudioManager.STREAM_ALARM)
                                newPlayer.isLooping = true
                                chooser.player = newPlayer
                            }

                            val player = chooser.player
                            if (player != null) {
                                player.setDataSource(activity, Uri.parse(soundUri))
                                player.prepare()
                                player.start()
                            }
                        } catch (e: Exception) {
                            // Any playback failure is passed to ContextHelpers.showError and the selection still
                            // proceeds.
                            ContextHelpers.showError(activity, e)
                        }
                    }
                }

                // Only one of the two radio groups keeps a checked item
                val registry = chooser.registry
                if (group == registry.dialogSelectAlarmSystemRadio) {
                    registry.dialogSelectAlarmCustomRadio.clearCheck()
                } else {
                    registry.dialogSelectAlarmSystemRadio.clearCheck()
                }
            }

            1 -> {
                val activity = firstRef as EditAlarmActivity
                val editText = secondRef as TextInputEditText
                // The dialog's text is copied into the edit screen's field before the dialog is
                // dismissed.
                activity.binding.editAlarm.setText(editText.getText())
                (thirdRef as AlertDialog).dismiss()
            }

            2 -> {
                val dialog = firstRef as Dialog
                val activity = secondRef as PermissionNew_Activity
                val intent = thirdRef as Intent
                dialog.dismiss()
                // Any exception from the given intent, not only ActivityNotFoundException, falls
                // back to this app's details page in system settings, addressed by its own package
                // name.
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    val fallback = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    fallback.setData(Uri.parse("package:" + activity.getPackageName()))
                    activity.startActivity(fallback)
                }
            }

            3 -> {
                val alarm = firstRef as Alarm
                val adapterRef = secondRef as AlarmListAdapter
                val binding = thirdRef as AlarmItemBinding
                val days = alarm.days

                val activity = adapterRef.activity
                val listener = adapterRef.toggleAlarmInterface
                val toggle = binding.alarmSwitch as CheckBox

                // Branches on alarm.days: positive values pass through a one-time warning, -1 may
                // be marked due and is rescheduled, -2 toggles directly, and any other value
                // refuses to switch on.
                if (days > 0) {
                    // Once was_alarm_warning_shown is true the toggle goes straight to the
                    // listener; until then AlarmWarningDialog is shown with a SwitchLambda and
                    // toggleAlarm is not called here.
                    if (getTimerPrefs(activity).prefs.getBoolean("was_alarm_warning_shown", false)) {
                        listener.toggleAlarm(alarm.id, toggle.isChecked())
                    } else {
                        AlarmWarningDialog(
                            activity,
                            SwitchLambda(adapterRef, alarm, binding, 1),
                        )
                    }
                } else if (alarm.days == -1) {
                    // A one-time alarm whose time has already passed today
                    if (alarm.timeInMinutes <= getCurrentMinuteOfDay()) {
                        // Example: an alarm at minute 420 checked at minute 480 gives 420 <= 480,
                        // so days becomes -2 and the row shows the due label; checked at minute
                        // 400 it stays -1.
                        alarm.days = -2
                        val label = adapterRef.resources.getString(R.string.alarm_due)
                        binding.alarmDays.setText(label)
                    }

                    // The alarm is saved and rescheduled, in that order, before toggleAlarm runs,
                    // whether or not days changed above.
                    getAlarmRepository(activity).update(alarm)
                    scheduleAlarm(binding.root.context, alarm, true)
                    listener.toggleAlarm(alarm.id, toggle.isChecked())
                } else if (alarm.days == -2) {
                    listener.toggleAlarm(alarm.id, toggle.isChecked())
                } else if (toggle.isChecked()) {
                    ContextHelpers.showToast(activity, R.string.alarm_not_scheduled_due_to_passed_time)
                    toggle.setChecked(false)
                } else {
                    listener.toggleAlarm(alarm.id, toggle.isChecked())
                }

                // The whole list is redrawn after every branch, including the warning path.
                adapterRef.notifyDataSetChanged()
            }

            4 -> {
                val adapter = firstRef as SoundAdapter
                val sound = secondRef as AlarmSound
                val holder = thirdRef as SoundHolder
                // onSelect runs first, before selectedIndex and currentUri change.
                adapter.onSelect(sound)

                val activity = adapter.activity
                // audioStream is used as the stream for volume keys and for a newly created player.
                val originalStream = adapter.audioStream
                activity.setVolumeControlStream(originalStream)
                adapter.selectedIndex = holder.adapterPosition

                val isChecked = holder.checkBox.isChecked()
                val icon = holder.artwork

                // A checked box previews the sound and records its URI as currentUri; an unchecked
                // one only swaps the icon to the muted version.
                if (isChecked) {
                    val soundUri = sound.uri
                    adapter.currentUri = soundUri
                    icon.setImageResource(R.drawable.ic_sound_small)

                    try {
                        // The player is read and stored through SoundAdapter itself, not this
                        // adapter instance, so all rows share one preview player; it is reset and
                        // reused as in branch 0 but loops only when adapter.checkable is true.
                        val current = SoundAdapter.player
                        if (current != null) {
                            current.reset()
                        }

                        if (SoundAdapter.player == null) {
                            val newPlayer = MediaPlayer()
                            newPlayer.setAudioStreamType(originalStream)
                            newPlayer.isLooping = adapter.checkable
                            SoundAdapter.player = newPlayer
                        }

                        val player = SoundAdapter.player
                        if (player != null) {
                            player.setDataSource(activity, Uri.parse(soundUri))
                            player.prepare()
                            player.start()
                        }
                    } catch (e: Exception) {
                        // Failures while loading the silent entry are dropped quietly; for any
                        // other sound they are shown.
                        if (soundUri != "silent") {
                            ContextHelpers.showError(activity, e)
                        }
                    }
                } else {
                    icon.setImageResource(R.drawable.ic_sound_off_small)
                }

                // refresh runs whether or not the box was checked.
                adapter.refresh()
            }

            else -> {
                val digitButton = firstRef as Button
                val display = thirdRef as TextView
                Log.d("EditTimerDialog11", "Digit button clicked: " + digitButton.getText())

                // Strip the unit letters and spaces, then append the pressed digit (the delete key drops the last one)
                val suffix = digitButton.getText().toString()
                val cleaned = display.getText().toString().replace("h", "")
                val withoutM = cleaned.replace("m", "")
                val withoutS = withoutM.replace("s", "")

                // Example: a display of "00h 01m 05s" becomes "000105"; pressing 7 gives "0001057"
                // and takeLast(6) keeps "001057", so digits shift in from the right. Delete gives
                // "0" + "00010" = "000010", dropping the last digit and padding a zero on the
                // left.
                val rawTime = if (digitButton.id == R.id.btnDelete) "0" + withoutS.replace(" ", "").dropLast(1) else withoutS.replace(" ", "") + suffix

                // The six digits go through TimerListFragment.parseTimeString and then
                // formatDuration to rebuild the display text.
                display.setText(
                    TimerListFragment.formatDuration(
                        TimerListFragment.parseTimeString(
                            rawTime.takeLast(6),
                        ),
                    ),
                )
                Log.d("EditTimerDialog12", "Digit button clicked: " + suffix)
                Log.d("EditTimerDialog12", "Time display text after update: " + display.getText())
            }
        }
    }
}

/*
 * Routes a View click to one of several dialog and list actions, chosen by the constructor's
 * action constant, where each action reads a target and a primary object of fixed types. The
 * branches cover row clicks, dismissing dialogs, hiding the navigation bar after color pickers,
 * applying picked times, saving an edited alarm and renaming a timer. Saving an alarm and renaming
 * a timer both pass the open dialog on to a callback object instead of dismissing it here. Any
 * value outside 0 to 9 runs the last branch, which dismisses a Dialog for a TimerListFragment.
 */
package app.adapters

import alarmui.AlarmActionLambda
import android.app.Dialog
import android.util.Log
import android.view.View
import app.ads2.DeferredTimerAction
import app.alarm.AlarmSoundHolder
import app.alarm.list.AlarmListAdapter
import app.alarm2.formatTime
import app.alarm2.getTimerPrefs
import app.alarm2.getTimerRepository
import app.alarm3.TimerListFragment
import app.alarmclock.timers.ResultHandler
import app.callbacks.AlarmSaveCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import dialogs.ColorPickerDialog
import app.store.AlarmStore
import dialogs.AlarmWarningDialog
import alarmdata.CurrentMinuteOfDay
import app.viewutils.getTrimmedText
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.EditAlarmActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.google.android.material.timepicker.MaterialTimePicker
import androidx.appcompat.app.AlertDialog as AlertDialogCompat
import kotlin.jvm.internal.Ref

/**
 * A [View.OnClickListener] that runs one of several click actions on
 * [target] together with a second object [primary]; [action] selects
 * which one.
 */
class DialogClickListener(
    private val target: Any?,
    private val action: Int,
    private val primary: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {

            ACTION_HOLDER_ITEM_CLICK -> {
                with(target as AlarmHolder) {
                    // primary must be non-null; a null primary throws at the !!.
                    onItemClick(primary!!)
                }
            }

            ACTION_TIMER_HOLDER_ITEM_SELECT -> {
                with(target as TimerHolder) {
                    // Unlike the alarm case, primary is passed on even when it is null.
                    onItemSelect(primary)
                }
            }

            ACTION_DIALOG_CANCEL -> {
                // The optional callback runs before the dialog is dismissed, so it can still read
                // the dialog's state.
                val dialog = primary as AlertDialogCompat
                @Suppress("UNCHECKED_CAST")
                val onClick = target as (() -> Unit)?
                onClick?.invoke()
                dialog.dismiss()
            }

            ACTION_COLOR_PICKER_CLICK -> {
                target as Digital_Preview_Activity
                val dialog = primary as ColorPickerDialog
                val w = target.window
                val decorView = target.window.decorView
                // The navigation bar is hidden in a mode where a swipe shows it only briefly, and
                // then the sheet is dismissed.
                val insetsController = WindowInsetsControllerCompat(w, decorView)
                insetsController.hide(WindowInsetsCompat.Type.navigationBars())
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                dialog.dismiss()
            }

            ACTION_TIME_PICKER_OK -> {
                target as EditAlarmActivity
                val timePicker = primary as MaterialTimePicker
                // MaterialTimePicker gives hours 0 to 23, and % 24 keeps the value in that range.
                target.setAlarmTime(timePicker.hour % 24, timePicker.minute)
            }

            ACTION_NIGHT_COLOR_PICKER_CLICK -> {
                target as Night_Preview_Activity
                val dialog = primary as ColorPickerDialog
                val w = target.window
                val decorView = target.window.decorView
                val insetsController = WindowInsetsControllerCompat(w, decorView)
                insetsController.hide(WindowInsetsCompat.Type.navigationBars())
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                dialog.dismiss()
            }

            ACTION_ALARM_DIALOG_EDIT -> {
                val alarm = primary as Alarm
                // In action mode a tap toggles the row's selection instead of opening it.
                if ((target as AlarmListAdapter).updater.actionModeActive) (v.tag as AlarmHolder).onItemClick(alarm)
                else target.fragment.openEditAlarm(alarm)
            }

            ACTION_ALARM_TIME_PICKER_OK -> {
                target as AlarmSoundHolder
                val timePicker = primary as MaterialTimePicker
                // The time is stored as minutes of the day, e.g. 7:30 gives 7 * 60 + 30 = 450;
                // formatTime receives seconds, so 450 * 60 = 27000.
                val newMinutes = timePicker.hour % 24 * 60 + timePicker.minute
                val alarm = target.alarm
                alarm.timeInMinutes = newMinutes
                val alarmViewHolder = target.holder
                alarmViewHolder.timeText.text = formatTime(
                    target.activity,
                    alarm.timeInMinutes * 60,
                    true
                )
                // The schedule is refreshed after the new time has been written to both the alarm
                // and the row's text.
                target.updateSchedule()
            }

            ACTION_ALARM_SAVE -> {
                target as AlarmSoundHolder
                val ctx = target.activity
                val alarm = target.alarm
                val dialog = primary as AlertDialogCompat
                try {
                    Log.d("AlarmEditLog", ":tryy2222222222 ")
                    val sp = getTimerPrefs(ctx).prefs
                    // Until the warning has been recorded as shown, a click opens
                    // AlarmWarningDialog with a deferred action built from the target and the
                    // view, and the save is skipped.
                    val wasShown = sp.getBoolean("was_alarm_warning_shown", false)
                    if (!wasShown) {
                        AlarmWarningDialog(ctx, DeferredTimerAction(target, 2, v))
                        return
                    }

                    // A days value of 0 or less is replaced by comparing the alarm time with the
                    // current minute of the day: with an alarm at 450, a current minute of 400
                    // gives -1, while 450 or 500 gives -2.
                    if (alarm.days <= 0) {
                        try {
                            Log.d("AlarmEditLog", ":0000000000000000 ")
                            if (alarm.timeInMinutes > CurrentMinuteOfDay.now()) {
                                Log.d("AlarmEditLog", ":11111111111 ")
                                alarm.days = -1
                            } else {
                                Log.d("AlarmEditLog", ":22222222222 ")
                                alarm.days = -2
                            }
                        } catch (e: Exception) {
                            Log.d("AlarmEditLog", ":3333333333333333 " + e.message)
                        }
                    }
                    val alarmViewHolder = target.holder
                    // The label is trimmed, the alarm is forced on and not one-shot, and the save
                    // runs through AlarmStore with a callback that holds the target, the id and
                    // the still-open dialog.
                    alarm.label = alarmViewHolder.editAlarm.getTrimmedText()
                    alarm.isEnabled = true
                    alarm.oneShot = false
                    val alarmId = Ref.ObjectRef<Int?>()
                    alarmId.element = alarm.id
                    AlarmStore.execute(ctx, AlarmSaveCallback(target, alarmId, dialog, 2))
                } catch (e: Exception) {
                    Log.d("AlarmEditLog", ":catchh11111111111111111 ")
                }
            }

            ACTION_TIMER_DIALOG_CONFIRM -> {
                val result = target as ResultHandler
                val dialog = primary as AlertDialogCompat
                // The trimmed label is written to the payload timer before the update. The dialog
                // goes into the update's callback and is not dismissed here.
                val newLabel = result.binding.editTimer.getTrimmedText()
                val editedTimer = result.payload
                editedTimer.label = newLabel
                getTimerRepository(result.activity).updateTimer(
                    editedTimer,
                    AlarmActionLambda(result, 9, dialog)
                )
            }

            else -> {
                val dialog = target as Dialog
                val fragment = primary as TimerListFragment
                // The dialog is dismissed first; requireActivity then throws IllegalStateException
                // if the fragment is no longer attached.
                dialog.dismiss()
                val w = fragment.requireActivity().window
                val decorView = fragment.requireActivity().window.decorView
                val insetsController = WindowInsetsControllerCompat(w, decorView)
                insetsController.hide(WindowInsetsCompat.Type.navigationBars())
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    companion object {
        /** AlarmHolder item-click handler. */
        const val ACTION_HOLDER_ITEM_CLICK = 0

        /** TimerHolder item-select handler. */
        const val ACTION_TIMER_HOLDER_ITEM_SELECT = 1

        /** Runs the optional callback, then dismisses the dialog. */
        const val ACTION_DIALOG_CANCEL = 2

        /** Digital clock preview: hides the navigation bar and dismisses the sheet. */
        const val ACTION_COLOR_PICKER_CLICK = 3

        /** EditAlarmActivity "Time Picker OK" callback. */
        const val ACTION_TIME_PICKER_OK = 4

        /** Night preview: hides the navigation bar and dismisses the sheet. */
        const val ACTION_NIGHT_COLOR_PICKER_CLICK = 5

        /** AlarmListAdapter: opens the alarm. */
        const val ACTION_ALARM_DIALOG_EDIT = 6

        /** AlarmSoundHolder "Ok" callback after setting alarm time. */
        const val ACTION_ALARM_TIME_PICKER_OK = 7

        /** AlarmSoundHolder save: shows the alarm warning first if it was not shown yet. */
        const val ACTION_ALARM_SAVE = 8

        /** ResultHandler "confirm" callback after editing label. */
        const val ACTION_TIMER_DIALOG_CONFIRM = 9

        /** Any other value: dismisses the dialog and hides the fragment activity's navigation bar. */
        const val ACTION_EDIT_TIMER_DIALOG_SAVE = 10
    }
}

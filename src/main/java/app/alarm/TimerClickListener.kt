/*
 * Handles two clicks in the timer dialog: kind 0 flips the checkbox, stores its new state as the
 * timer's vibrate setting and clears the timer's channelId; any other kind opens a sound chooser
 * for the timer, with picks routed to DispatchLambda code 12. The two public constructors differ
 * only in argument order: (owner, binding) gives kind 1 and (binding, owner) gives kind 0.
 */
package app.alarm

import app.alarmclock.timers.ResultHandler
import app.alarmclock.timers.TimerDialogBinding

import alarmui.AlarmActionLambda
import app.alarm.ui.DispatchLambda
import alarmui.FileChooserHandler

import android.view.View

class TimerClickListener private constructor(
    val kind: Int,
    val binding: TimerDialogBinding,
    val owner: ResultHandler
) : View.OnClickListener {

    constructor(owner: ResultHandler, binding: TimerDialogBinding) : this(1, binding, owner)

    constructor(binding: TimerDialogBinding, owner: ResultHandler) : this(0, binding, owner)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                binding.checkbox.apply {
                    toggle()
                    val checked = isChecked
                    val timer = owner.timer
                    // channelId is reset to null on every vibrate change, whichever way the box
                    // flips.
                    timer.vibrate = checked
                    timer.channelId = null
                }
            }

            else -> {
                val sound = owner.timer.soundUri
                val onSoundPicked = DispatchLambda(owner, 12)
                val onAction = AlarmActionLambda(owner, 8, binding)
                val activity = owner.activity
                FileChooserHandler(activity, sound, onSoundPicked, onAction)
            }
        }
    }
}

/*
 * Routes taps on the alarm preview controls to the activity: action 0 ends a finished timer and
 * then dismisses, action 1 snoozes, and any other value dismisses. Action 1 and the default share
 * the activity's dismissHandled flag, so only the first of them to run does its snooze or dismiss.
 * Both still clear the app's notifications on every tap.
 */
package app.ads2

import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.receivers.HideTimerReceiver
import com.google.android.gms.internal.measurement.ContextHelpers

/** Click listener for the alarm preview controls; [action] selects the handled control. */
class AlarmPreviewClickListener(
    val activity: AlarmPreviewActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // the timer mode's stop ends the finished timer as its notification's Dismiss does
                activity.sendBroadcast(Intent(activity, HideTimerReceiver::class.java).putExtra("timer_id", activity.intent.getIntExtra("timer_id", -1)))
                activity.dismissAlarm()
            }

            1 -> {
                if (!activity.dismissHandled) {
                    val draggable =
                        activity.binding
                            .reminderDraggable
                    // FLAG_IGNORE_GLOBAL_SETTING asks for the tick even when system touch feedback
                    // is turned off.
                    draggable.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                    activity.dismissHandled = true
                    activity.snooze(null)
                }
                // This runs outside the guard, so a repeated tap still clears notifications.
                ContextHelpers.notificationManager(activity)
                    .cancelAll()
            }

            else -> {
                if (!activity.dismissHandled) {
                    val draggable =
                        activity.binding
                            .reminderDraggable
                    draggable.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                    activity.dismissHandled = true
                    activity.dismissAlarm()
                }
                ContextHelpers.notificationManager(activity)
                    .cancelAll()
            }
        }
    }
}

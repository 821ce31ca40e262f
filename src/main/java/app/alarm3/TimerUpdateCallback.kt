/*
 * Receives the id the save reported and writes it onto the timer. Then, on the main thread, it
 * updates the open edit dialog's label, redraws and reloads the list, and dismisses the dialog it
 * was given.
 */
package app.alarm3

import android.app.Dialog
import app.alarm.ui.StoragePermissionActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer

/** After an edited timer is saved: refresh the timer list and close the edit dialog. */
class TimerUpdateCallback(
    val activity: StoragePermissionActivity,
    val timer: Timer,
    val fragment: TimerListFragment,
    val dialog: Dialog,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        // a new timer keeps its stored id, so the edit dialog beneath saves the same row
        timer.id = id.toInt()
        // These steps touch views, so they run on the main thread whatever thread delivered the
        // id.
        activity.runOnUiThread {
            // Any link in this chain may be null, for example when no edit dialog is open, and
            // then the label is skipped.
            fragment.editTimerDialog?.binding?.durationLabel?.text = TimerListFragment.formatDuration(timer.seconds)
            // the edited timer is the list's own item, so the differ sees no change: redraw the rows
            fragment.timerAdapter?.notifyDataSetChanged()
            TimerListFragment.reloadTimers(fragment)
            dialog.dismiss()
        }
    }
}

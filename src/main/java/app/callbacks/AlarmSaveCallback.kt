/*
 * Runs with the permission answer. On yes, it writes the holder's alarm to the repository,
 * schedules it and dismisses the dialog; any failed write shows a toast and leaves the dialog
 * open.
 */
package app.callbacks

import androidx.appcompat.app.AlertDialog
import app.alarm.AlarmSoundHolder
import app.alarm2.getAlarmRepository
import app.alarm2.scheduleAlarm
import com.google.android.gms.internal.measurement.ContextHelpers
import kotlin.jvm.internal.Ref
import com.belmera.digitalclock.livewallpaer.alarmclock.R

/** Saves the edit-alarm dialog's alarm once the permission answer is in: id 0 inserts, others update; then schedules it and closes the dialog. */
class AlarmSaveCallback(
    val holder: AlarmSoundHolder,
    val alarmId: Ref.ObjectRef<Int?>,
    val dialog: AlertDialog,
    val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // A refusal leaves everything unsaved and the dialog open.
        if (!granted) return
        val activity = holder.activity
        val alarm = holder.alarm
        val repo = getAlarmRepository(activity)
        // alarmId is a shared reference, so once the first insert stores the new id, a repeat save
        // from the same dialog updates that row instead of inserting again.
        if (alarmId.element == 0) {
            alarmId.element = repo.insert(alarm)
            // -1 means the insert failed: the toast shows and nothing is scheduled.
            if (alarmId.element == -1) return ContextHelpers.showToast(activity, R.string.unknown_error_occurred)
            // The alarm takes the new id so that scheduling refers to the stored row.
            alarm.id = alarmId.element!!
        } else if (!repo.update(alarm)) return ContextHelpers.showToast(activity, R.string.unknown_error_occurred)
        scheduleAlarm(activity, alarm, true)
        dialog.dismiss()
    }
}

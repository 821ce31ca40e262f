/*
 * Builds and shows an alert as soon as it is constructed. OK runs the callback, while cancel and
 * back just close it without calling anything.
 */
package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.belmera.digitalclock.livewallpaer.alarmclock.R

/** Shown once before the first repeating alarm is set; OK runs [onConfirm]. */
class AlarmWarningDialog(activity: Activity, private val onConfirm: () -> Unit) {
    init {
        AlertDialog.Builder(activity)
            .setMessage(R.string.alarm_warning)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

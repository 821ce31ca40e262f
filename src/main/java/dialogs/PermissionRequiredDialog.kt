/*
 * Shown at construction; the message is a string resource id.
 */
package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.belmera.digitalclock.livewallpaer.alarmclock.R

/** Says why a permission is needed; shows itself. OK runs [onOk], cancel runs [onCancel]. */
class PermissionRequiredDialog(activity: Activity, message: Int, onOk: () -> Unit, onCancel: () -> Unit) {
    init {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .show()
    }
}

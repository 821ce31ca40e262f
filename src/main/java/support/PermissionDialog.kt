/*
 * The cancel button calls cancel instead of onNegative directly, so it and back share one path
 * through the cancel listener. Callback results are discarded.
 */
package support

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Shows [messageId] at once: OK runs [onPositive], cancel or back runs [onNegative]. */
class PermissionDialog(activity: Activity, messageId: Int, onPositive: () -> Any?, onNegative: () -> Any?) {
    init {
        AlertDialog.Builder(activity)
            .setMessage(messageId)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositive() }
            .setNegativeButton(android.R.string.cancel) { d, _ -> d.cancel() }
            .setOnCancelListener { onNegative() }
            .show()
    }
}

/*
 * The dialog is built and shown from the constructor, so creating the object is all a caller does.
 */
package app.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Shows [messageId] with OK, which runs [onConfirm], and Cancel, which runs [onCancel]. */
class ConfirmationDialog(activity: Activity, messageId: Int, onConfirm: () -> Any?, onCancel: (() -> Any?)?) {
    init {
        AlertDialog.Builder(activity)
            .setMessage(messageId)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel?.invoke() }
            .show()
    }
}

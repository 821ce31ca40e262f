/*
 * A host exposes the dialog as a mutable property, which is null until something sets it.
 */
package app.common

import androidx.appcompat.app.AlertDialog

/** Holds the dialog it shows, so the builder's callback can hand it over. */
interface DialogHost {
    var dialog: AlertDialog?
}

/*
 * Bridges a one-shot action onto the view tree's layout pass.
 */
package app.callbacks

import android.view.View
import android.view.ViewTreeObserver

/** Runs [callback] once, after [view] is next laid out. */
class GlobalLayoutListener(private val view: View, private val callback: () -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering before the callback means a layout the callback triggers cannot run it
        // again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        callback()
    }
}

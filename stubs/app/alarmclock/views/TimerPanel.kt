// Stand-in for Material's dropdown-menu end-icon delegate (package-private there): the state the copied Material listeners drive; the app creates none.
package app.alarmclock.views

import android.view.View

abstract class TimerPanel {
    abstract val animatedView: View
    var lastTouchTime = 0L
    var tappedRecently = false

    abstract fun handleTap()

    abstract fun onClearClicked()
}

package app.alarmclock.views

import android.view.View

/** The dropdown end-icon state that the copied Material listeners drive; the app creates none. */
abstract class TimerPanel {
    abstract val animatedView: View
    var lastTouchTime = 0L
    var tappedRecently = false

    abstract fun handleTap()

    abstract fun onClearClicked()
}

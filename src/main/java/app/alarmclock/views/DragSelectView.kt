package app.alarmclock.views

import android.widget.EditText

/** The clear-text end-icon state that the copied Material listeners drive; the app creates none. */
abstract class DragSelectView {
    abstract val searchInput: EditText?

    abstract fun notifyCleared()
}

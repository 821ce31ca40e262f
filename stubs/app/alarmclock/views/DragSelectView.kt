// Stand-in for Material's clear-text end-icon delegate (package-private there): the state the copied Material listeners drive; the app creates none.
package app.alarmclock.views

import android.widget.EditText

abstract class DragSelectView {
    abstract val searchInput: EditText?

    abstract fun notifyCleared()
}

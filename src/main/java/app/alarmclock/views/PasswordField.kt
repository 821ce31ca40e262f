package app.alarmclock.views

import android.widget.EditText

/** The password-toggle end-icon state that the copied Material listeners drive; the app creates none. */
abstract class PasswordField {
    abstract val textView: EditText?

    abstract fun refresh()
}

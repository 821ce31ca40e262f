// Stand-in for Material's password-toggle end-icon delegate (package-private there): the state the copied Material listeners drive; the app creates none.
package app.alarmclock.views

import android.widget.EditText

abstract class PasswordField {
    abstract val textView: EditText?

    abstract fun refresh()
}

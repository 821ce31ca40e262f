/*
 * Maps a button number to a TelecomManager action, checking the answer-calls permission on every
 * click.
 */
package app.caller

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telecom.TelecomManager
import android.view.View
import androidx.core.content.ContextCompat

/** Incoming-call buttons: 0 and 1 (the two "yes" buttons) answer the ringing call, 2 ("no") ends it. */
class ButtonClickListener(val context: Context, val button: Int) : View.OnClickListener {

    @SuppressLint("MissingPermission")
    override fun onClick(view: View) {
        // Without the permission, a click does nothing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) return
        val telecom = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        if (button == 2) {
            // endCall exists only from Android 9 (P), so on older versions the no button does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) telecom.endCall()
        } else {
            // Any button number other than 2 answers.
            telecom.acceptRingingCall()
        }
    }
}

/*
 * Checks the privacy policy screen. It loads the policy address from remote config into a WebView
 * and hides its progress dialog when the page finishes. On a load error it shows the error
 * description in a dialog whose OK button dismisses it. The tests call the WebView client's
 * callbacks themselves through the shadow.
 */
package settings

import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Privacy_Policy_Activity
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.RemoteConfigComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyActivityTest {
    private val url = "https://policy.example/privacy"

    private fun open(): Pair<Privacy_Policy_Activity, WebView> {
        // a remote-config default set before the start's fetch completes is what the page loads
        FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase").setDefaultsAsync(mapOf<String, Any>("Privacy_Policy" to url))
        // setDefaultsAsync completes on the main looper, so idling here makes the default visible
        // before the activity starts.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(Privacy_Policy_Activity::class.java).setup().get()
        // The WebView is taken as the first child of the content frame, where the test expects it
        // as the layout root.
        return activity to activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView
    }

    @Test
    fun loadsTheStoredUrlAndFinishedPageHidesProgress() {
        val (activity, webView) = open()
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The shadow loads nothing, so the test invokes onPageFinished itself.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        assertFalse(activity.progressDialog.isShowing)
    }

    @Test
    fun loadErrorShowsErrorDialogThatOkDismisses() {
        val (_, webView) = open()
        shadowOf(webView).webViewClient.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", url)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The description passed to onReceivedError is shown unchanged as the dialog message.
        assertEquals("net::ERR_NAME_NOT_RESOLVED", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The looper is idled before isShowing is checked, so any work posted by the button has
        // run.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}

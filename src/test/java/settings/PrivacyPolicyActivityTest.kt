package settings

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Privacy_Policy_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyActivityTest {
    private val url = "https://policy.example/privacy"

    private fun open(): Pair<Privacy_Policy_Activity, WebView> {
        RuntimeEnvironment.getApplication().getSharedPreferences("Privacy_Policy", Context.MODE_PRIVATE)
            .edit().putString("Privacy_Policy", url).commit()
        val activity = Robolectric.buildActivity(Privacy_Policy_Activity::class.java).setup().get()
        return activity to activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView
    }

    @Test
    fun loadsTheStoredUrlAndFinishedPageHidesProgress() {
        val (activity, webView) = open()
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        assertFalse(activity.progressBar.isShowing)
    }

    @Test
    fun loadErrorShowsErrorDialogThatOkDismisses() {
        val (_, webView) = open()
        shadowOf(webView).webViewClient.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", url)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("net::ERR_NAME_NOT_RESOLVED", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}

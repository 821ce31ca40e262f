/*
 * Shows a full-screen WebView that loads the URL saved under "Privacy_Policy" in the preferences
 * file of the same name. A progress dialog is up from the start.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.app.Dialog
import android.os.Bundle
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import app.ads2.MultiWebViewClient

/** The privacy policy page; the URL is the one the permission screen opens. */
class Privacy_Policy_Activity : AppCompatActivity() {
    companion object {
        const val DEFAULT_FLAG_VALUE = 0
    }

    lateinit var progressDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        progressDialog = Dialog(this)
        progressDialog.setContentView(ProgressBar(this))
        progressDialog.show()
        // MultiWebViewClient receives this activity, which owns progressDialog, along with the
        // index 0.
        webView.webViewClient = MultiWebViewClient(this, 0)
        webView.loadUrl(getSharedPreferences("Privacy_Policy", MODE_PRIVATE).getString("Privacy_Policy", "")!!)
    }
}

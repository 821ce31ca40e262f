package app.ads2

import android.content.Intent
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.adutil.AdLog
import app.adutil.DisplayUtil
import app.adweb.AdWebHost
import app.consent.ConsentCallback
import app.consent.ConsentFormImpl
import app.consent.ConsentFormView
import androidx.appcompat.app.AlertDialog
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Privacy_Policy_Activity
import com.google.android.gms.internal.ads.ju
import com.google.android.gms.internal.ads.ru
import com.google.android.gms.internal.ads.zzaxe
import com.google.android.gms.internal.consent_sdk.zzg

import java.util.Locale

/**
 * target must match kind. A mismatch throws ClassCastException the first time a kind-specific
 * branch runs.
 */
class MultiWebViewClient(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : WebViewClient() {

    /**
     * This is the integer-code error callback. Kinds 0 and 1 react to it here, while kind 3 reacts
     * only in the request-based overload further down.
     */
    override fun onReceivedError(webView: WebView, errorCode: Int, description: String?, failingUrl: String?) {

        when (kind) {
            0 -> {

                val privacyPolicyActivity = target as Privacy_Policy_Activity
                // No dialog is built once the activity is finishing.
                if (privacyPolicyActivity.isFinishing) return
                val alertDialog = AlertDialog.Builder(privacyPolicyActivity)
                alertDialog.setTitle("Error")
                alertDialog.setMessage(description)
                val okButtonClickListener = DismissDialogListener()
                alertDialog.setPositiveButton("OK", okButtonClickListener)
                alertDialog.create().show()
            }

            1 -> {

                val consentForm = target as ConsentFormView
                // With code -2, URL u and description d, the message reads "WebResourceError(-2,
                // u): d".
                val format = String.format(
                    Locale.US,
                    "WebResourceError(%d, %s): %s",
                    *arrayOf<Any?>(Integer.valueOf(errorCode), failingUrl, description)
                )
                val userMessagingPlatformException = zzg(2, format)
                // getAndSet(null) takes the callback and clears it in one step, so only the first
                // error reaches it. Later errors, or a form with no pending callback, deliver
                // nothing.
                val pendingCallback = (consentForm.controller.form as ConsentFormImpl).pendingCallback.getAndSet(null) as ConsentCallback?
                pendingCallback?.deliverError(userMessagingPlatformException.a())
            }

            else -> {
                super.onReceivedError(webView, errorCode, description, failingUrl)
            }
        }
    }



    override fun onPageFinished(webView: WebView, url: String?) {

        when (kind) {

            0 -> {
                val privacyPolicyActivity = target as Privacy_Policy_Activity
                if (privacyPolicyActivity.isFinishing) {
                    return
                }
                // The dialog is dismissed only while it is showing. Any exception from dismiss is
                // printed rather than rethrown, so page completion never crashes the activity.
                if (privacyPolicyActivity.progressDialog.isShowing) {
                    try {
                        privacyPolicyActivity.progressDialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            1 -> {
                val consentForm = target as ConsentFormView
                // The flag flips only on the first finished page. Later page loads neither log nor
                // change it.
                if (!consentForm.htmlLoaded) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.")
                    consentForm.htmlLoaded = true
                }
            }

            else -> {
                super.onPageFinished(webView, url)
            }
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        return when (kind) {
            0 -> {

                // Kind 0 loads every clicked link inside the same WebView and returns true, so the
                // link is never handed to another app.
                if (url != null && webView != null) {
                    webView.loadUrl(url)
                }
                true
            }

            1 -> {
                val consentForm = target as ConsentFormView
                if (url != null && url.startsWith("consent://")) {
                    consentForm.controller.handleConsentUrl(url)
                    return true
                }
                false
            }


            3 -> {
                val adHost = target as AdWebHost
                // The url must be non-null for kind 3.
                var link: String = url!!
                // Pages under the host's own base URL return false, so they load inside the
                // WebView.
                if (link.startsWith(adHost.baseUrl())) {
                    return false
                }
                // For noAdLoaded, the failure is reported through both listener calls with code 3,
                // and then the ad view collapses to height 0.
                if (link.startsWith("gmsg://noAdLoaded")) {
                    val listener = adHost.adListener
                    if (listener != null) {
                        try {
                            listener.onError(
                                com.google.android.gms.internal.ads.Z_2.M(
                                    3,
                                    null,
                                    null
                                )
                            )
                        } catch (e: RemoteException) {
                            AdLog.error("#007 Could not call remote method.", e)
                        }
                    }

                    // adListener is re-read before each call, and each call has its own try, so a
                    // RemoteException from the first call does not skip the second.
                    val listener2 = adHost.adListener
                    if (listener2 != null) {
                        try {
                            listener2.onErrorCode(3)
                        } catch (e: RemoteException) {
                            AdLog.error("#007 Could not call remote method.", e)
                        }
                    }
                    adHost.resize(0)
                    return true
                } else if (link.startsWith("gmsg://scriptLoadFailed")) {
                    val listener3 = adHost.adListener

                    if (listener3 != null) {
                        try {
                            listener3.onError(
                                com.google.android.gms.internal.ads.Z_2.M(
                                    1,
                                    null,
                                    null
                                )
                            )
                        } catch (e: RemoteException) {
                            AdLog.error("#007 Could not call remote method.", e)
                        }
                    }


                    val listener4 = adHost.adListener
                    if (listener4 != null) {
                        try {
                            listener4.onErrorCode(0)
                        } catch (e: RemoteException) {
                            AdLog.error("#007 Could not call remote method.", e)
                        }
                    }
                    adHost.resize(0)
                    return true
                } else if (link.startsWith("gmsg://adResized")) {
                    val listener5 = adHost.adListener
                    if (listener5 != null) {
                        try {
                            listener5.onResized()
                        } catch (e: RemoteException) {
                            AdLog.error("#007 Could not call remote method.", e)
                        }
                    }
                    val parse = Uri.parse(link)
                    var height = 0
                    val queryParameter = parse.getQueryParameter("height")
                    // A missing, empty or non-integer height leaves height at 0.
                    if (!TextUtils.isEmpty(queryParameter)) {
                        try {
                            height = DisplayUtil.toPixels(adHost.context, Integer.parseInt(queryParameter))
                        } catch (e: NumberFormatException) {
                        }
                    }

                    // resize runs in every adResized case, so a bad height parameter shrinks the
                    // ad to zero.
                    adHost.resize(height)

                    return true
                } else if (!link.startsWith("gmsg://")) {
                    val listener6 = adHost.adListener
                    if (listener6 != null) {
                        try {
                            listener6.onClicked()
                            adHost.adListener.onLeavingApp()
                        } catch (e: RemoteException) {
                            AdLog.error("#007 Could not call remote method.", e)
                        }
                    }
                    // The optional processor may rewrite the URI. If it throws zzaxe, the
                    // unprocessed URI is kept.
                    val processor = adHost.uriProcessor
                    if (processor != null) {
                        var uri = Uri.parse(link)
                        try {
                            uri = processor.processUri(uri, adHost.context, null, null)
                        } catch (e: zzaxe) {
                            AdLog.warn("Unable to process ad data", e)
                        }

                        link = uri.toString()
                    }
                    // The link is opened with ACTION_VIEW from the host's context. Returning true
                    // stops the WebView from navigating to it as well.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(link)
                    adHost.context.startActivity(intent)
                    return true
                }
                true
            }


            else -> {
                super.shouldOverrideUrlLoading(webView, url)
            }
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView, webResourceRequest: WebResourceRequest): Boolean {
        return when (kind) {
            1 -> {
                val consentForm = target as ConsentFormView
                if (webResourceRequest.url.toString().startsWith("consent://")) {
                    consentForm.controller.handleConsentUrl(webResourceRequest.url.toString())
                    return true
                }
                false
            }

            else -> {
                super.shouldOverrideUrlLoading(webView, webResourceRequest)

            }
        }
    }

    override fun onLoadResource(webView: WebView, url: String?) {
        when (kind) {
            1 -> {
                val consentForm = target as ConsentFormView
                if (url != null && url.startsWith("consent://")) {
                    consentForm.controller.handleConsentUrl(url)
                }
            }

            else -> {
                super.onLoadResource(webView, url)

            }
        }
    }

    override fun onReceivedError(webView: WebView, webResourceRequest: WebResourceRequest, webResourceError: WebResourceError) {
        when (kind) {
            3 -> {
                val adHost = target as AdWebHost
                val listener = adHost.adListener
                if (listener != null) {
                    try {
                        listener.onError(
                            com.google.android.gms.internal.ads.Z_2.M(
                                1,
                                null,
                                null
                            )
                        )
                    } catch (e: RemoteException) {
                        AdLog.error("#007 Could not call remote method.", e)
                    }
                }

                val listener2 = adHost.adListener
                if (listener2 != null) {
                    try {
                        listener2.onErrorCode(0)
                    } catch (e: RemoteException) {
                        AdLog.error("#007 Could not call remote method.", e)
                    }
                }
            }

            else -> {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
            }


        }
    }

    override fun onRenderProcessGone(webView: WebView, renderProcessGoneDetail: RenderProcessGoneDetail): Boolean {
        return when (kind) {
            2 -> {
                Log.w("NativeBridge", "WebView renderer gone: $renderProcessGoneDetail" + "for WebView: " + webView)
                val bridge = target as ju
                // The bridge is reset only when the crashed WebView is the one the bridge refers
                // to, and its b field is then replaced with ru(null).
                if (bridge.a() == webView) {
                    Log.w(
                        "NativeBridge",
                        "Deallocating the Native bridge as it is unusable. No further events will be generated for this session."
                    )
                    bridge.b = ru(null)
                }
                // The crashed WebView is destroyed, and true is returned to tell the system the
                // crash was handled, so the app process is not killed. That WebView must not be
                // used again.
                webView.destroy()
                true
            }

            else -> {
                super.onRenderProcessGone(webView, renderProcessGoneDetail)

            }
        }
    }


}

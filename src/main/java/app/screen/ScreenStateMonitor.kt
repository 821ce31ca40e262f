/*
 * Takes one of three field layouts by constructor: a screen receiver with a weak map, an Iu client
 * bound to a looper with an Fu source, or a holder for context, name, callback and two flags.
 * registerScreenReceiver registers receiver once for screen on, screen off and user present
 * broadcasts on the application context, reading two config flags first. onConnected sends a
 * single Hu request under lock, then releases the client.
 */
package app.screen

import adsconfig.AdsConfig
import app.alarmclock.timers.ScreenReceiver
import connectioncallbacks.ConnectionFailureListener
import connectioncallbacks.ConnectionListener
import connectionresults.ConnectionOutcome
import dbcallbacks.ContextCallback
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.Looper
import com.google.android.gms.internal.ads.B7
import com.google.android.gms.internal.ads.Fu
import com.google.android.gms.internal.ads.Hu
import com.google.android.gms.internal.ads.Iu
import com.google.android.gms.internal.ads.Lu
import com.google.android.gms.internal.ads.y5_2
import java.util.WeakHashMap

class ScreenStateMonitor : ConnectionListener, ConnectionFailureListener {
    /**
     * Holds an Iu, a Context or null depending on the constructor; registerScreenReceiver replaces
     * it with a Context.
     */
    var client: Any?
    val receiver: Any?
    var registered = false
    /**
     * Serves two roles: in onConnected it makes the request go out at most once, and after
     * registerScreenReceiver it holds the B7.v3 config flag that decides how
     * unregisterScreenReceiver acts.
     */
    var connecting = false
    /**
     * Monitor for onConnected and releaseClient; with the no-argument constructor it is also the
     * weak map that unregisterScreenReceiver removes from.
     */
    val lock: Any

    // Screen state receiver with a weak map of receivers
    constructor() {
        this.client = null
        this.lock = WeakHashMap<Any?, Any?>()
        this.receiver = ScreenReceiver(this, 6)
    }

    // Service client bound to the given looper
    constructor(context: Context, looper: Looper, source: Fu) {
        this.client = Iu(context, looper, this, this, 12800000)
        this.receiver = source
        this.lock = Any()
    }

    // Holder for context, name, callback and two flags
    constructor(context: Context, name: String?, callback: ContextCallback, initialRegistered: Boolean, initialConnecting: Boolean) {
        this.client = context
        this.receiver = name
        this.lock = callback
        this.registered = initialRegistered
        this.connecting = initialConnecting
    }

    override fun onSuspended(cause: Int) {
    }

    override fun onConnected() {
        synchronized(lock) {
            if (!connecting) {
                connecting = true
                try {
                    val proxy = (client as Iu).t() as Lu
                    val request = Hu(1, (receiver as Fu).d())
                    val parcel = proxy.V()
                    y5_2.c(parcel, request)
                    proxy.Q2(parcel, 2)
                } catch (e: Exception) {
                } finally {
                    // Runs whether the send succeeds or throws, so releaseClient follows the
                    // single attempt in every case.
                    releaseClient()
                }
            }
        }
    }

    override fun onFailed(result: ConnectionOutcome) {
        // Do nothing
    }

    @Synchronized
    fun registerScreenReceiver(context: Context) {
        // Later calls return early, so the receiver is registered at most once per instance.
        if (registered) return
        
        client = if (context.applicationContext != null) {
            context.applicationContext
        } else {
            context
        }
        
        B7.a(client as Context)
        
        val enabled = AdsConfig.instance
        connecting = enabled.flags.read(B7.v3) as Boolean
        
        val filter = IntentFilter()
        filter.addAction("android.intent.action.SCREEN_ON")
        filter.addAction("android.intent.action.SCREEN_OFF")
        filter.addAction("android.intent.action.USER_PRESENT")
        
        // The flags overload is used only when the config flag
        // is on and the API level is 33 or higher.
        if (enabled.flags.read(B7.aa) as Boolean && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (client as Context).registerReceiver(receiver as ScreenReceiver?, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            (client as Context).registerReceiver(receiver as ScreenReceiver?, filter)
        }
        
        registered = true
    }

    fun releaseClient() {
        synchronized(lock) {
            val serviceClient = client as Iu
            if (serviceClient.b() || serviceClient.g()) {
                serviceClient.l()
            }
            Binder.flushPendingCommands()
        }
    }

    @Synchronized
    fun unregisterScreenReceiver(context: Context, broadcastReceiver: BroadcastReceiver) {
        // When connecting is false the receiver is unregistered from the given context; otherwise
        // it is only removed from the weak map held in lock.
        if (!connecting) {
            context.unregisterReceiver(broadcastReceiver)
        } else {
            @Suppress("UNCHECKED_CAST")
            (lock as WeakHashMap<Any?, Any?>).remove(broadcastReceiver)
        }
    }
}


/*
 * Packs several unrelated roles into one class whose kind decides what target, state and flag
 * hold: kind 0 drives saved-state attach, restore and save for a SavedStateRegistryOwner; kind 4
 * reports errors once; kind 5 forwards success and failure into a future and callback; kind 8
 * tracks requests in a weak set with a pending list, using flag as paused; lock-object kinds hold
 * a listener queue or a K5_2 monitor guarded by target. Each method casts target and state to the
 * types of its own kind, so calling it on a holder of another kind fails with a cast or
 * null-pointer exception. flag's meaning shifts likewise: report sent, drain running, application
 * initialized, registry attached or paused.
 */
package app.restore

import app.adsclient.AdErrorInfo
import app.adsclient.ClientSettings
import app.adsutil.AdsExecutors
import app.adsutil.AdsLog
import com.bumptech.glide.request.Request
import androidx.arch.core.internal.SafeIterableMap
import app.tasks.CompletionListener
import com.bumptech.glide.util.Util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Binder
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.savedstate.Recreators
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

import com.google.android.gms.internal.ads.B7
import com.google.android.gms.internal.ads.FA
import com.google.android.gms.internal.ads.K5_2
import com.google.android.gms.internal.ads.L5_2
import com.google.android.gms.internal.ads.Ld
import com.google.android.gms.internal.ads.Ux
import com.google.android.gms.internal.ads.WallpaperRedrawTask
import com.google.android.gms.internal.ads.h6
import com.google.android.gms.internal.ads.jo
import com.google.android.gms.internal.ads.rt
import com.google.android.gms.internal.ads.ut
import com.google.android.gms.internal.ads.zzehp
import com.google.android.gms.tasks.Task

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.WeakHashMap

class RestoreHolder private constructor(
    val kind: Int,
    var target: Any?,
    var state: Any?,
    var flag: Boolean
) : Ux {

    // ---------------- CONSTRUCTOR 1
    constructor(kind: Int) : this(kind, null, null, false) {
        // Only kinds 3, 6, 7 and 8 get special slots; every other kind gets a fresh lock object in
        // target and null state.
        when (kind) {
            3 -> {
                state = AdsExecutors.background
            }

            6 -> {
                target = ArrayList<Any>()
                state = FA.b
                flag = false
            }

            7 -> {
                target = Any()
            }

            8 -> {
                // The weak-keyed set lets a tracked request drop out once nothing else references
                // it, while state holds requests set aside while paused by clearRequests.
                target = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
                state = ArrayList<Any>()
            }

            else -> {
                target = Any()
                state = null
                flag = false
            }
        }
    }

    // ---------------- CONSTRUCTOR 2
    constructor(context: Context, kind: Int) : this(kind, null, null, false) {
        if (kind == 3) {
            val executor = AdsExecutors.background
            state = executor
            executor.execute(WallpaperRedrawTask(this, 29, context))
        } else {
            // For kinds other than 3 the plain object in state is the lock that releaseHandle
            // synchronizes on.
            state = Any()
        }
    }

    // ---------------- CONSTRUCTOR 3
    constructor(source: jo, sink: Ld) : this(4, source, sink, false)

    // ---------------- CONSTRUCTOR 4
    constructor(callback: ut, future: rt, flag: Boolean) : this(5, callback, future, flag)

    // ---------------- CONSTRUCTOR 5
    constructor(owner: SavedStateRegistryOwner) : this(
        0,
        owner,
        StateRegistry(),
        false
    )

    // ---------------- UX INTERFACE

    override fun j(o: Any?) {
        // The value passed in is ignored; future and callback come from constructor 4, and
        // callback.i follows only when that constructor's flag was true.
        val future = state as rt
        future.N(true)
        val callback = target as ut
        callback.a(future)
        if (flag) {
            callback.i()
        }
    }

    override fun x(throwable: Throwable?) {
        val future = state as rt
        // The failure is applied only when future.m() returns true; otherwise the call does
        // nothing.
        if (future.m()) {
            future.c(throwable)
            future.N(false)
            val callback = target as ut
            callback.a(future)
            if (flag) {
                callback.i()
            }
        }
    }

    // ---------------- METHODS

    @Synchronized
    fun reportError(code: Int) {
        // flag latches after the first report, so with codes 3 then 5 only "..., code: 3" is sent;
        // calling sendError directly is not latched.
        if (flag) {
            return
        }

        flag = true
        val msg = "Error from: ${(target as jo).a}, code: $code"
        val apiEx = AdErrorInfo(code, msg, "undefined", null, null)

        sendError(apiEx)
    }

    @Synchronized
    fun sendError(error: AdErrorInfo?) {
        // The code handed to zzehp is 3 when the P4 setting is true and 1 otherwise.
        val i = if (ClientSettings.instance.flags.a(B7.P4) as Boolean) 3 else 1
        val exception = zzehp(i, error)

        (state as Ld).c(exception)
    }

    // Drains the queued listeners one by one, calling each outside the lock
    fun runQueued(task: Task<*>?) {
        // Checking and setting flag under the lock lets only one caller drain at a time; others
        // return at once, and a null queue means nothing was ever added.
        synchronized(target!!) {
            if (state == null || flag) return
            flag = true
        }

        while (true) {
            val listener: CompletionListener

            synchronized(target!!) {
                val queue = state as ArrayDeque<CompletionListener>
                // Clearing flag in the same locked step that finds the queue empty means a
                // listener added afterwards is drained by the next runQueued call rather than left
                // behind.
                listener = queue.poll() ?: run {
                    flag = false
                    return
                }
            }

            // Listeners added while draining are picked up by this loop, since the queue is polled
            // again each round.
            listener.onComplete(task)
        }
    }

    fun addListener(listener: CompletionListener) {
        synchronized(target!!) {
            // The queue is created on first add; target must be non-null, so this suits holders
            // built with a lock object.
            if (state == null) state = ArrayDeque<Any>()
            (state as ArrayDeque<Any>).add(listener)
        }
    }

    fun registerCallback(callback: L5_2?) {
        synchronized(target!!) {
            // Register and unregister both take the target lock before monitor.c, in the same
            // order.
            if (state == null) state = K5_2()

            val monitor = state as K5_2
            synchronized(monitor.c) {
                monitor.f.add(callback)
            }
        }
    }

    fun unregisterCallback(callback: L5_2?) {
        synchronized(target!!) {
            // With no monitor yet there is nothing to remove, so it returns quietly.
            val monitor = state as K5_2? ?: return

            synchronized(monitor.c) {
                monitor.f.remove(callback)
            }
        }
    }

    fun getActivity(): Activity? {
        synchronized(target!!) {
            val monitor = state as K5_2? ?: return null
            return monitor.a
        }
    }

    fun initApplication(context: Context) {
        synchronized(target!!) {
            // flag makes initialization one-shot; the failed-cast return below happens before flag
            // is set, so a later call can try again.
            if (flag) return

            // Falls back to the passed context when applicationContext is null.
            val app = context.applicationContext ?: context

            if (app !is Application) {
                AdsLog.warn("Can not cast Context to Application")
                return
            }

            if (state == null) state = K5_2()

            val monitor = state as K5_2
            // monitor.i guards the lifecycle registration, so a monitor first created by
            // registerCallback is still registered with the Application exactly once.
            if (!monitor.i) {
                app.registerActivityLifecycleCallbacks(monitor)
                if (context is Activity) {
                    monitor.a(context)
                }

                monitor.b = app
                monitor.j = ClientSettings.instance.flags.a(B7.J0) as Long
                monitor.i = true
            }

            flag = true
        }
    }

    fun removeRequest(request: Request?): Boolean {
        // A null request counts as removed, returning true with nothing done.
        if (request == null) return true

        var removed = (target as MutableSet<Any?>).remove(request)
        // Both collections are always checked, so a request present in the tracked set and the
        // pending list leaves both.
        val removedPending = (state as ArrayList<Any?>).remove(request)

        removed = removed || removedPending

        if (removed) {
            // clear runs only when the request was found in either collection.
            request.clear()
        }

        return removed
    }

    fun clearRequests() {
        // Iterates over a snapshot copy, so the set may change while requests are cleared and
        // restarted.
        val requests = Util.getSnapshot(target as Set<*>) as ArrayList<Request>

        for (request in requests) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear()

                // When not paused the request restarts right away; when paused it goes on the
                // pending list and stays in the tracked set.
                if (!flag) {
                    request.begin()
                } else {
                    (state as ArrayList<Any?>).add(request)
                }
            }
        }
    }

    fun attachSavedState() {
        val owner = target as SavedStateRegistryOwner
        val lifecycle = owner.lifecycle

        // Attaching is allowed only while the owner's lifecycle is INITIALIZED; later states
        // throw.
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        }

        lifecycle.addObserver(Recreators.create(owner))

        val registry = state as StateRegistry
        if (registry.attached) {
            throw IllegalStateException("SavedStateRegistry was already attached.")
        }

        // Saving is allowed from ON_START until ON_STOP; other events leave allowingSave
        // unchanged.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_START) registry.allowingSave = true else if (event == Lifecycle.Event.ON_STOP) registry.allowingSave = false })
        registry.attached = true
        // flag records that attach ran, which restoreState checks to attach on demand.
        flag = true
    }

    fun restoreState(bundle: Bundle?) {
        // An unattached holder is attached here first, so the INITIALIZED rule of attachSavedState
        // also applies to that first restore.
        if (!flag) attachSavedState()

        val lifecycle = (target as SavedStateRegistryOwner).lifecycle
        // Restoring must happen below STARTED, i.e. in DESTROYED, INITIALIZED or CREATED.
        if (lifecycle.currentState >= Lifecycle.State.STARTED) {
            throw IllegalStateException(
                "performRestore cannot be called when owner is ${lifecycle.currentState}"
            )
        }

        val registry = state as StateRegistry
        if (!registry.attached) throw IllegalStateException(
            "You must call performAttach() before calling performRestore(Bundle)."
        )

        if (registry.restored) throw IllegalStateException("SavedStateRegistry was already restored.")

        // A null bundle or one without the key leaves restoredState null, yet the registry still
        // counts as restored, so a second call throws.
        registry.restoredState = bundle?.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        registry.restored = true
    }

    fun saveState(outBundle: Bundle) {
        val registry = state as StateRegistry

        val bundle = Bundle()
        // Restored entries are copied first, so a provider with the same key overwrites them:
        // restored {a} plus provider b gives {a, b}.
        registry.restoredState?.let { bundle.putAll(it) }

        val components = registry.components as SafeIterableMap<*, *>
        val iterator = components.iterator()

        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as SavedStateRegistry.SavedStateProvider
            bundle.putBundle(key, value.saveState())
        }

        // With nothing restored and no providers, outBundle is left untouched.
        if (!bundle.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        }
    }

    // ---------------- COMPANION

    companion object {
        @JvmStatic
        fun releaseHandle(holder: RestoreHolder) {
            // Locks on state, which constructor 2 sets to a plain object for kinds other than 3;
            // clearing target makes any later call a no-op.
            synchronized(holder.state!!) {
                val handle = holder.target as h6?
                if (handle != null) {
                    handle.l()
                    holder.target = null
                    // flushPendingCommands pushes this thread's pending Binder commands to the
                    // driver right after the release.
                    Binder.flushPendingCommands()
                }
            }
        }
    }

    override fun toString(): String {
        // Only kind 8 adds its request count and paused flag, e.g. "...{numRequests=2,
        // isPaused=false}".
        return if (kind == 8) {
            "${super.toString()}{numRequests=${(target as Set<*>).size}, isPaused=$flag}"
        } else super.toString()
    }
}

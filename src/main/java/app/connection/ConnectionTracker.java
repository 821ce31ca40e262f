/*
 * Binds and unbinds Android services while remembering each ServiceConnection it bound, shared
 * through a lazily created singleton. bindService passes the caller's class name to
 * bindServiceInternal. That method refuses a target in a stopped package, records the connection,
 * and binds with or without an executor depending on the API level. It drops the record again if
 * the bind throws or returns false. unbindService uses the record to unbind a recorded connection
 * once and remove it; otherwise it unbinds the given connection directly, and it ignores the
 * exceptions Context.unbindService may throw.
 */
package app.connection;

import F3.J_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker
{
    /**
     * volatile, so the double-checked creation in getInstance() publishes a fully built instance.
     */
    public static volatile ConnectionTracker sInstance;
    public static final Object LOCK;
    /**
     * Maps each recorded ServiceConnection to itself; connections of type J_2 are never added.
     */
    public final ConcurrentHashMap connections;
    
    static {
        LOCK = new Object();
    }
    
    public ConnectionTracker() {
        this.connections = new ConcurrentHashMap();
    }
    
    /**
     * Lazy singleton. The second null check under LOCK stops two threads from each creating one.
     */
    public static ConnectionTracker getInstance() {
        if (ConnectionTracker.sInstance == null) {
            synchronized (ConnectionTracker.LOCK) {
                if (ConnectionTracker.sInstance == null) {
                    ConnectionTracker.sInstance = new ConnectionTracker();
                }
            }
        }
        final ConnectionTracker instance = ConnectionTracker.sInstance;
        java.util.Objects.requireNonNull(instance);
        return instance;
    }
    
    /**
     * The caller name appears only in the duplicate-binding warning, and the null executor always
     * leads to the three-argument bindService.
     */
    public final boolean bindService(final Context context, final Intent intent, final ServiceConnection serviceConnection, final int bindFlags) {
        return this.bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, bindFlags, null);
    }
    
    public final void unbindService(final Context context, final ServiceConnection obj) {
        // The finally block removes the record even when unbinding fails, so a second unbind of
        // the same connection takes the direct path below.
        if (!(obj instanceof J_2) && this.connections.containsKey(obj)) {
            try {
                final ServiceConnection serviceConnection = (ServiceConnection)this.connections.get(obj);
                try {
                    context.unbindService((ServiceConnection)serviceConnection);
                }
                catch (IllegalArgumentException | NoSuchElementException | IllegalStateException ex) {}
                return;
            }
            finally {
                this.connections.remove(obj);
            }
        }
        try {
            context.unbindService(obj);
        }
        catch (IllegalArgumentException | NoSuchElementException | IllegalStateException ex2) {}
    }
    
    public final boolean bindServiceInternal(final Context attachedContext, final String callerName, final Intent intent, final ServiceConnection serviceConnection, final int bindFlags, Executor executor) {
        final ComponentName component = intent.getComponent();
        checkStoppedPackage: {
            if (component != null) {
                final String packageName = component.getPackageName();
                "com.google.android.gms".equals(packageName);
                try {
                    // A package that cannot be found is let through, and the bind call itself then
                    // decides; only the FLAG_STOPPED bit makes this method return false early.
                    final int flags = attachedContext.getPackageManager().getApplicationInfo(packageName, 0).flags;
                    // Binding into a stopped package is refused with false.
                    if ((flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                        break checkStoppedPackage;
                    }
                }
                catch (PackageManager.NameNotFoundException ex) {
                    break checkStoppedPackage;
                }
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        boolean bound;
        // J_2 connections bind the same way but skip the record, so unbindService unbinds them
        // directly.
        if (!(serviceConnection instanceof J_2)) {
            final ConcurrentHashMap connections = this.connections;
            // A repeat bind with the very same object finds itself as the stored value and logs
            // nothing. The warning fires only when a different object equal to a stored one is
            // bound, and putIfAbsent keeps the first.
            final ServiceConnection serviceConnection2 = (ServiceConnection)connections.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload exists only from Android Q (API 29), so older devices and
                // a null executor use the plain three-argument call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
                    bound = attachedContext.bindService(intent, bindFlags, executor, serviceConnection);
                }
                else {
                    bound = attachedContext.bindService(intent, serviceConnection, bindFlags);
                }
            }
            catch (Throwable t) {
                // Removing with both key and value undoes only the entry for this exact object,
                // and then the error is rethrown.
                connections.remove(serviceConnection, serviceConnection);
                throw t;
            }
            if (!bound) {
                // A refused bind is rolled back the same way, so unbindService will not try to unbind it.
                connections.remove(serviceConnection, serviceConnection);
                return false;
            }
        }
        else {
            if (executor == null) {
                executor = null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
                bound = attachedContext.bindService(intent, bindFlags, executor, serviceConnection);
            }
            else {
                bound = attachedContext.bindService(intent, serviceConnection, bindFlags);
            }
        }
        return bound;
    }
}

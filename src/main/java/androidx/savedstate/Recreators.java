/*
 * Shares Recreator's package so that create may call its constructor; the private constructor
 * stops this class being instantiated.
 */
package androidx.savedstate;

import androidx.lifecycle.LifecycleObserver;

/** Reaches the library's package-private Recreator, which RestoreHolder attaches to an owner's lifecycle. */
public final class Recreators {
    private Recreators() {
    }

    public static LifecycleObserver create(SavedStateRegistryOwner owner) {
        return new Recreator(owner);
    }
}

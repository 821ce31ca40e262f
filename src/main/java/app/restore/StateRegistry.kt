/*
 * Plain mutable state with no logic: three flags that start false, the restored bundle (null at
 * first) and the state providers by key.
 */
package app.restore

import android.os.Bundle
import androidx.arch.core.internal.SafeIterableMap
import androidx.savedstate.SavedStateRegistry

/** The saved-state registry RestoreHolder kind 0 drives (attach, restore, save). */
class StateRegistry {
    var attached = false
    var restored = false
    var allowingSave = false
    var restoredState: Bundle? = null
    /**
     * SafeIterableMap lets entries be removed while it is being iterated.
     */
    val components = SafeIterableMap<String, SavedStateRegistry.SavedStateProvider>()
}

// Stand-in for Firebase components ComponentContainer: nothing is registered, so every set is empty.
package com.google.firebase.components;

import java.util.Collections;
import java.util.Set;

public interface ComponentContainer {
    default <T> Set<T> setOf(Qualified<T> type) { return Collections.emptySet(); }
}

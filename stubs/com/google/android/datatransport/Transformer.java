// Stand-in for Android datatransport Transformer: turns an event into the bytes sent.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}

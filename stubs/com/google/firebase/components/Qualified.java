// Stand-in for Firebase components Qualified: a component type.
package com.google.firebase.components;

public final class Qualified<T> {
    private Qualified() {}

    public static <T> Qualified<T> unqualified(Class<T> type) { return new Qualified<>(); }
}

// Stand-in for Firebase Performance's component registrar: a(container) is its factory, which builds a plain object.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public class FirebasePerfRegistrar {
    public static Object a(ComponentContainer container) { return new Object(); }
}

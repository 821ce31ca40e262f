// Stand-in for Firebase Messaging's component registrar: a(container) is its messaging factory, which builds a plain object.
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;

public class FirebaseMessagingRegistrar {
    public static Object a(ComponentContainer container) { return new Object(); }
}

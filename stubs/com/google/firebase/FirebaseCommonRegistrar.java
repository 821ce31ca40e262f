// Stand-in for Firebase's common component registrar: a(name) is its safe-value helper for library names.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String name) { return name.replace(' ', '_').replace('/', '_'); }
}

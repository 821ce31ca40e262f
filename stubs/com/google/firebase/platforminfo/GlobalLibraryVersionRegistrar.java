// Stand-in for Firebase platforminfo GlobalLibraryVersionRegistrar: no versions registered.
package com.google.firebase.platforminfo;

public class GlobalLibraryVersionRegistrar {
    private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();

    public static GlobalLibraryVersionRegistrar getInstance() { return INSTANCE; }
}

// Stand-in for Firebase platforminfo LibraryVersion.
package com.google.firebase.platforminfo;

public interface LibraryVersion {}

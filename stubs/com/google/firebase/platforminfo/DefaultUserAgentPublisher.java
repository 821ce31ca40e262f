// Stand-in for Firebase platforminfo DefaultUserAgentPublisher: publishes nothing.
package com.google.firebase.platforminfo;

import java.util.Set;

public class DefaultUserAgentPublisher {
    public DefaultUserAgentPublisher(Set<LibraryVersion> versions, GlobalLibraryVersionRegistrar registrar) {}
}

// Stand-in for Firebase Performance AppStartTrace: only its transport manager.
package com.google.firebase.perf.metrics;

import P5.TransportManager;

public class AppStartTrace {
    public final TransportManager b = new TransportManager();
}

// Stand-in for Firebase Performance PerfMetric: an empty message.
package com.google.firebase.perf.v1;

public class PerfMetric {
    public byte[] toByteArray() { return new byte[0]; }
}

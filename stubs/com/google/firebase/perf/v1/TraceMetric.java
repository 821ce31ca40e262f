// Stand-in for Firebase Performance TraceMetric: an empty message.
package com.google.firebase.perf.v1;

public class TraceMetric {}

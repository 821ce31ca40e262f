// Stand-in for an AppMetrica internal (short name kept): reports nothing.
package io.appmetrica.analytics.impl;

public class p0_2 {
    public void a(r4_2 event) {}
}

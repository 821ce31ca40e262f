// Stand-in for an AppMetrica internal (short name kept): does nothing.
package io.appmetrica.analytics.impl;

public class zb {
    public static void a(zb target, S_2 state) {}
}

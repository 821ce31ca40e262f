// Stand-in for an AppMetrica internal (short name kept): reports nothing.
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public class D0_2 {
    public static void a(D0_2 reporter, PluginErrorDetails details) {}

    public static void a(D0_2 reporter, String origin, String name, PluginErrorDetails details) {}
}

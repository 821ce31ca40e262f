// Stand-in for an AppMetrica internal (short name kept).
package io.appmetrica.analytics.impl;

public class r4_2 {}

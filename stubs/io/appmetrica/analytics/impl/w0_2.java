// Stand-in for an AppMetrica internal (short name kept): does nothing.
package io.appmetrica.analytics.impl;

import android.content.Context;

public class w0_2 {
    public static void a(w0_2 target, Context context) {}
}

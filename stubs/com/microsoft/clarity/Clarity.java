// Stand-in for Microsoft Clarity: nothing is recorded.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    public static boolean initialize(Context context, ClarityConfig config) {
        return true;
    }
}

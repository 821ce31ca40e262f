// Stand-in for a Google Mobile Ads internal (screen on/off receiver) used by copied library code in
// ScreenStateMonitor: it ignores the broadcasts.
package app.alarmclock.timers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenReceiver extends BroadcastReceiver {
    public ScreenReceiver(Object monitor, int kind) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

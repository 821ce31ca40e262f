package app.ads2

import app.adapters.TimerAdapter
import com.google.android.gms.internal.measurement.i1_2

/** OK of the notification permission prompt: opens the app's notification settings. */
class OpenNotificationSettingsAction(val adapter: TimerAdapter, val kind: Int) : () -> Unit {
    override fun invoke() = i1_2.A(adapter.activity)
}

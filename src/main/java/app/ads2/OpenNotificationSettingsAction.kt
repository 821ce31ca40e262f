/*
 * Opens the app's settings screen through ContextHelpers.openAppSettings, using the timer
 * adapter's activity.
 */
package app.ads2

import app.adapters.TimerAdapter
import com.google.android.gms.internal.measurement.ContextHelpers

/** OK of the notification permission prompt: opens the app's notification settings. */
class OpenNotificationSettingsAction(val adapter: TimerAdapter, val kind: Int) : () -> Unit {
    override fun invoke() = ContextHelpers.openAppSettings(adapter.activity)
}

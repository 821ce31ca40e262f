package app.alarm2

import app.alarm.ui.StoragePermissionActivity
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.android.gms.internal.measurement.ContextHelpers
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 opens the full-screen intent settings page. Below API 34 it does nothing. Every other
 * mode calls ContextHelpers.openAppSettings.
 */
class FullScreenIntentLauncher(val context: StoragePermissionActivity, val mode: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // Opens the full-screen intent permission settings on API 34+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // The package name is fixed here. It must match the app's own package or the
                    // settings page opens for a different app.
                    val uri = Uri.fromParts("package", "com.belmera.digitalclock.livewallpaer.alarmclock", null)
                    val intent = Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT")
                    intent.data = uri
                    context.startActivity(intent)
                }
            }
            else -> ContextHelpers.openAppSettings(context)
        }
        return Unit
    }
}

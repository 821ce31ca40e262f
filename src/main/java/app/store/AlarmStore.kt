/*
 * Static helpers. execute forwards to requestPermission, which leaves both the request and the
 * answer to the activity's requestPostNotifications.
 */
package app.store

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import app.alarm.ui.StoragePermissionActivity

/** Permission gate before alarms are set, and colour helpers of the alarm screens. */
object AlarmStore {
    /** Asks for the notification permission where needed, then tells [callback] whether it is held. */
    @JvmStatic
    fun requestPermission(activity: StoragePermissionActivity, callback: (Boolean) -> Any?) {
        activity.requestPostNotifications(callback)
    }

    @JvmStatic
    fun execute(activity: StoragePermissionActivity, callback: (Boolean) -> Any?) = requestPermission(activity, callback)

    /** Black or white, whichever reads better on [color]. */
    @JvmStatic
    fun getContrastColor(color: Int): Int = if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE

    /** [color] made fully opaque, for text. */
    @JvmStatic
    fun resolveTextColor(color: Int): Int = ColorUtils.setAlphaComponent(color, 255)
}

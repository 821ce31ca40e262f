/*
 * Formats seconds as clock text: 3725 gives "1:02:05", 125 gives "02:05", and 125 with
 * forceShowHours gives "0:02:05".
 */
package app.alarm.format

import java.util.Locale

/** Seconds as "M:SS", or "H:MM:SS" when there are hours or [forceShowHours]. */
fun Int.formatDuration(forceShowHours: Boolean): String {
    val h = this / 3600
    val m = this / 60 % 60
    val s = this % 60
    return if (h > 0 || forceShowHours) String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s)
    else String.format(Locale.getDefault(), "%02d:%02d", m, s)
}

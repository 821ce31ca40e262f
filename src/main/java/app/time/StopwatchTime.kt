/*
 * Splits milliseconds into clock fields by division and remainder.
 */
package app.time

/** Stopwatch time as "MM:SS.cc", with "HH:" before it when [showHours] or from one hour on. */
fun formatTime(showHours: Boolean, millis: Long): String {
    // For example, 3,723,450 ms gives 1 h, 2 min, 3 s and 45 hundredths, shown as 01:02:03.45.
    val hours = millis / 3600000
    val minutes = millis / 60000 % 60
    val seconds = millis / 1000 % 60
    val centis = millis / 10 % 100
    val rest = String.format("%02d:%02d.%02d", minutes, seconds, centis)
    return if (showHours || hours > 0) String.format("%02d:", hours) + rest else rest
}

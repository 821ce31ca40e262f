/*
 * Gives the time of day in minutes, the days of a new alarm, and clock text.
 */
package alarmdata

import java.util.Calendar
import java.util.Locale

object CurrentMinuteOfDay {
    /** Minutes since midnight now. */
    @JvmStatic
    fun now(): Int = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }

    /**
     * Same as now(); at 13:45 both give 13 * 60 + 45 = 825.
     */
    @JvmStatic
    fun get(): Int = now()

    /** Days of a new alarm: none set, so saving makes it a one-time alarm. */
    @JvmStatic
    fun getDefaultDays(): Int = 0

    /** "7:05" in 12-hour form, "07:05" in 24-hour form; seconds are added only when not zero. */
    @JvmStatic
    fun format(hours: Int, minutes: Int, seconds: Int, is24: Boolean): String {
        val hm = String.format(Locale.getDefault(), if (is24) "%02d:%02d" else "%d:%02d", hours, minutes)
        // Seconds keep two digits, so format(14, 30, 9, true) gives "14:30:09".
        return if (seconds == 0) hm else String.format(Locale.getDefault(), "%s:%02d", hm, seconds)
    }
}

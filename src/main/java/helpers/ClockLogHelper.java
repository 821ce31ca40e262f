/*
 * Logs a label and a value at debug level, then returns one calendar field, e.g. Calendar.MINUTE
 * gives 0 to 59.
 */
package helpers;

import android.util.Log;

import java.util.Calendar;

public final class ClockLogHelper {

    /** Logs label and value under tag, then reads field from the calendar. */
    public static int logAndGet(String label, int value, String tag, Calendar calendar, int field) {
        Log.d(tag, label + value);
        return calendar.get(field);
    }
}

/*
 * Uses the OpenType tnum feature, so every digit takes the same width.
 */
package app.alarm.text

import android.widget.TextView

/** Timer digits keep their width while they count. */
fun TextView.styleTimeText() {
    fontFeatureSettings = "tnum"
}

/*
 * Reads a TextView's text as a String without leading or trailing whitespace.
 */
package app.viewutils

import android.widget.TextView

fun TextView.getTrimmedText() = text.toString().trim()

package app.alarm.time

import app.alarm.format.formatDuration

/** Milliseconds left, rounded up to whole seconds, as a countdown text. */
fun Long.formatMillis(): String = ((this + 999) / 1000).toInt().formatDuration(false)

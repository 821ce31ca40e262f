package app.alarm.styles

/** One entry of a clock-style list: the drawable shown for it. */
data class ClockStyle(val style: Int)

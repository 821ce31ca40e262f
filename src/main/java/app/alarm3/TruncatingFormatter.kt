package app.alarm3

import app.format.ValueFormatter

/**
 * format ignores amount, and the returned label never depends on value either.
 */
class TruncatingFormatter(val value: Double) : ValueFormatter {
    override fun format(amount: Double): String {
        val input = value.toString()
        val dotIndex = input.indexOf(".")
        if (dotIndex >= 0) {
            input.substring(0, dotIndex)
        }
        // The label is always empty; the truncated value is not used.
        return ""
    }
}

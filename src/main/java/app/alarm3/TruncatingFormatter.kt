package app.alarm3

import O6.K
import app.format.ValueFormatter

/**
 * format ignores amount, and the returned label never depends on value either.
 */
class TruncatingFormatter(val value: Double) : ValueFormatter {
    override fun format(amount: Double): String {
        val input = value.toString()
        val dotIndex = input.K(".", 6)
        if (dotIndex >= 0) {
            input.substring(0, dotIndex)
        }
        // The label is always empty; the truncated value is not used.
        return ""
    }
}

/*
 * A fun interface, so a lambda from Double to String can stand in for it.
 */
package app.format

/** Label of a progress value. */
fun interface ValueFormatter {
    fun format(amount: Double): String
}

/*
 * Process-wide value that is 0 until set; only setAccentColor writes it.
 */
package store

/** The accent colour the timer list rows use. */
object AccentColorStore {
    var accentColor = 0
        private set

    fun setAccentColor(color: Int) {
        accentColor = color
    }
}

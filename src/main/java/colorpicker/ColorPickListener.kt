/*
 * Single-method fun interface, so a Kotlin lambda can stand in for a listener.
 */
package colorpicker

/** Receives the colour picked in a [colorchooser.ColorChooserDialog]. */
fun interface ColorPickListener {
    fun onColorSelected(color: Int)
}

/*
 * Data class holding density, fontScale and converter; equality and hashCode cover all three.
 */
package compose.density

import N.b_2
import O.a_2

internal data class DensityWithConverter(
    val density: Float,
    val fontScale: Float,
    val converter: a_2,
) : b_2

package app.results

import kotlin.random.Random

/**
 * The largest draw is Int.MAX_VALUE - 0x10000, so adding 0x10000 reaches at most Int.MAX_VALUE and
 * cannot overflow.
 */
object RequestCodeGenerator : () -> Int {

    // Request codes always fall in the range 0x10000..Int.MAX_VALUE
    override fun invoke(): Int =
        Random.Default.nextInt(Int.MAX_VALUE - 0xFFFF) + 0x10000
}

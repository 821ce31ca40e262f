/*
 * Checks that the static Lap.sortFlags chooses the order Lap's natural sort produces.
 */
package models

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class LapTest {
    private val laps = listOf(Lap(1, 300, 300), Lap(2, 100, 400), Lap(3, 200, 600))

    @After
    fun reset() {
        // sortFlags is shared static state, so it is reset to keep other tests on the default
        // order.
        Lap.sortFlags = 0
    }

    @Test
    fun sortFlagsChooseTheOrder() {
        assertEquals(listOf(1, 2, 3), laps.sorted().map { it.id })
        Lap.sortFlags = 3
        // With 3 the order follows the second value ascending (100, 200, 300 gives ids 2, 3, 1);
        // adding 1024 reverses it to 1, 3, 2.
        assertEquals(listOf(2, 3, 1), laps.sorted().map { it.id })
        Lap.sortFlags = 1
        assertEquals(listOf(1, 2, 3), laps.sorted().map { it.id })
        Lap.sortFlags = 1 or 2 or 1024
        assertEquals(listOf(1, 3, 2), laps.sorted().map { it.id })
    }
}

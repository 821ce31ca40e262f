/*
 * A lap record whose ordering is set for every instance at once through the shared sortFlags.
 */
package models

data class Lap(
    val id: Int,
    var lapTime: Long,
    var totalTime: Long
) : Comparable<Lap> {

    /**
     * Bit 1 sorts by time, with bit 2 choosing lap time over total time; without bit 1, laps sort
     * by id. Bit 1024 reverses the result. Example: sortFlags 3 orders by lapTime, and 1027 orders
     * by lapTime descending.
     */
    override fun compareTo(other: Lap): Int {
        return when {
            (sortFlags and 1) == 1 ->
                if ((sortFlags and 2) != 0) {
                    if (lapTime != other.lapTime) {
                        if (lapTime > other.lapTime) 1 else -1
                    } else {
                        0
                    }
                } else if (totalTime != other.totalTime) {
                    if (totalTime > other.totalTime) 1 else -1
                } else {
                    0
                }

            id != other.id -> if (id > other.id) 1 else -1
            else -> 0
        }.let {
            if ((sortFlags and 1024) != 0) -it else it
        }
    }

    companion object {
        /**
         * Shared by every Lap, so it must be set before sorting.
         */
        var sortFlags = 0
    }
}

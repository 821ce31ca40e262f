/*
 * Shared empty arrays plus an int binary search over a sorted prefix.
 */
package app.collections;

public abstract class ArrayUtils {
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final int[] EMPTY_INTS = new int[0];

    /**
     * Requires the first size entries to be ascending. Example: {1,3,5} with size 3 and value 4
     * sets low to 2 and high to 1, so it returns ~2, which is -3.
     */
    public static final int binarySearch(int size, int value, int[] array) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int compare = Integer.compare(array[mid], value);
            if (compare >= 0) {
                if (compare <= 0) {
                    return mid;
                }
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        // not found: complement of the insertion point
        return ~low;
    }
}

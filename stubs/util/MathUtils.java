// Small stand-in for the bundled media library's math helpers.
package util;

public final class MathUtils {
    private MathUtils() {}

    /**
     * Index of the first element of the ascending array above value (or equal to it too when
     * inclusive), or the array length when there is none.
     */
    public static int ceilIndex(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (!inclusive && array[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /** value, held within [min, max]. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}

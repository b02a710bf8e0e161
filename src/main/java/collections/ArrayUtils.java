package collections;

/** Array helpers of the chat screens. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The element at index, or null when the index is outside the array. */
    public static Object getOrNull(int index, Object[] array) {
        return index >= 0 && index < array.length ? array[index] : null;
    }
}

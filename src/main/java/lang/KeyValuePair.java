package lang;

/** A pair of two values, as SortingComparator's kind 23 reads its second. */
public final class KeyValuePair {
    public final Object first;
    public final Object second;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

package ordering;

/** An entry with its place in a list (SortingComparator's kind 17). */
public final class OrderedEntry {
    public final int order;

    public OrderedEntry(int order) {
        this.order = order;
    }
}

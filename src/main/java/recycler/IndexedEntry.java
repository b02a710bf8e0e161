package recycler;

/** An entry with its index (SortingComparator's kind 5). */
public final class IndexedEntry {
    public final int index;

    public IndexedEntry(int index) {
        this.index = index;
    }
}

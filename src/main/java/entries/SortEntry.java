package entries;

/** An entry that SortingComparator's kind 9 takes; all of them rank the same. */
public final class SortEntry {
}

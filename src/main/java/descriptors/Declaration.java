package descriptors;

/** A named declaration (SortingComparator's kinds 27 and 28 order them by name). */
public interface Declaration {
    String getName();
}

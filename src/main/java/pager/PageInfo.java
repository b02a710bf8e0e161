package pager;

/** A pager's page as SortingComparator's kind 7 orders them: by position. */
public final class PageInfo {
    public final int position;

    public PageInfo(int position) {
        this.position = position;
    }
}

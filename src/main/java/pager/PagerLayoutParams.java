package pager;

import android.view.ViewGroup;

/** A pager child's layout params: pinned (a decor view that does not page) and its order (SortingComparator's kind 8). */
public final class PagerLayoutParams extends ViewGroup.LayoutParams {
    public final boolean pinned;
    public final int order;

    public PagerLayoutParams(boolean pinned, int order) {
        super(MATCH_PARENT, MATCH_PARENT);
        this.pinned = pinned;
        this.order = order;
    }
}

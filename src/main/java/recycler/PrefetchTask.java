package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's prefetch of one row (SortingComparator's kind 6): the list (none when the task is unused),
 * whether it is urgent, its weight and its distance from the rows shown.
 */
public final class PrefetchTask {
    public final RecyclerView recyclerView;
    public final boolean urgent;
    public final int weight;
    public final int distance;

    public PrefetchTask(RecyclerView recyclerView, boolean urgent, int weight, int distance) {
        this.recyclerView = recyclerView;
        this.urgent = urgent;
        this.weight = weight;
        this.distance = distance;
    }
}

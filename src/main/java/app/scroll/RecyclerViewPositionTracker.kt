package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells each added listener the position of every item of the list that comes into view (on scroll,
 * and after the adapter's data changes). A listener is registered as its scroll listener and adapter
 * observer, kept in [listeners] so that it can be removed again.
 */
class RecyclerViewPositionTracker(@JvmField val recyclerView: RecyclerView, @JvmField val adapter: RecyclerView.Adapter<*>) {
    @JvmField
    val listeners = HashMap<Function1<Int, Unit>, Pair<RecyclerView.OnScrollListener, RecyclerView.AdapterDataObserver?>>()

    fun addListener(listener: Function1<Int, Unit>) {
        if (listeners.containsKey(listener)) return
        var shown = IntRange.EMPTY
        val check = Runnable {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return@Runnable
            val visible = layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()
            if (visible.first >= 0) visible.filter { it !in shown }.forEach(listener)
            shown = visible
        }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = check.run()
        }
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                shown = IntRange.EMPTY
                recyclerView.post(check)
            }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
        }
        recyclerView.addOnScrollListener(scrollListener)
        adapter.registerAdapterDataObserver(observer)
        listeners[listener] = Pair(scrollListener, observer)
        recyclerView.post(check)
    }
}

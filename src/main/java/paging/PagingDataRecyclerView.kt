package paging

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Event

/**
 * The rows of a paged list of events: each event by its name, opened with [onEventClick]. With
 * [showEmptyRow], an empty list shows one "no events" row, whose tap runs [onRetry]; each new list
 * shown runs [onListShown]. With [retryAtEnd], showing the last row runs [onRetry] too (a list that
 * loads its next page there).
 */
open class PagingDataRecyclerView(
    private val showEmptyRow: Boolean,
    private val onEventClick: (Event) -> Unit,
    private val onRetry: () -> Unit,
    private val onListShown: () -> Unit,
    private val retryAtEnd: Boolean = false,
) : ListAdapter<Any, PagingDataRecyclerView.Holder>(object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        if (oldItem is Event && newItem is Event) oldItem.id == newItem.id else oldItem == newItem

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun submitList(list: List<Any>?) {
        val rows = if (showEmptyRow && list != null && list.isEmpty()) listOf(EMPTY_ROW) else list
        // The empty row replaces the old rows at once, so that a next list's rows (even those the old list held) are
        // bound again, and its last row loads the next page.
        if (rows !== list) super.submitList(null)
        super.submitList(rows) { onListShown() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_overview_event, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is Event -> {
                holder.text.text = item.name
                holder.text.setOnClickListener { onEventClick(item) }
                if (retryAtEnd && position == itemCount - 1) onRetry()
            }
            else -> {
                holder.text.setText(R.string.search_events_empty)
                holder.text.setOnClickListener { onRetry() }
            }
        }
    }

    private companion object {
        val EMPTY_ROW = Any()
    }
}

/** Empties the shown results. */
fun clear(results: MutableLiveData<List<Any>>) {
    results.value = emptyList()
}

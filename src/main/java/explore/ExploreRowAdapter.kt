/*
 * A RecyclerView adapter that shows items of any type as title-and-subtitle rows. A
 * caller-supplied function turns each item into its two texts, and a click callback receives the
 * item bound to the tapped row. update replaces the whole list at once.
 */
package explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R

/**
 * The rows of one list of the explore screen: each item shown as a title and a subtitle
 * ([texts]); a tapped row hands its item to [onClick].
 */
open class ExploreRowAdapter<T>(
    private val texts: (T) -> Pair<String, String?>,
    private val onClick: (T) -> Unit,
) : RecyclerView.Adapter<ExploreRowAdapter.RowHolder>() {

    private var items: List<T> = emptyList()

    fun update(items: List<T>) {
        this.items = items
        // No diff is computed between the old and new lists, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_explore_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        val (title, subtitle) = texts(item)
        holder.title.text = title
        holder.subtitle.text = subtitle
        // A null or blank subtitle hides its view. The text is still assigned first, so a recycled
        // row never keeps a previous item's subtitle.
        holder.subtitle.isVisible = !subtitle.isNullOrBlank()
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
    }
}

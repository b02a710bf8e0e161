/*
 * Shows a list of items in rows inflated from one layout. The caller's onBind fills each row
 * through Holder's setText and listenForClicks. A click on a listened view maps the row's current
 * adapter position back to its item and passes that item to onClick.
 */
package nu.veldezo.event_core.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list of section titles from one [layout]; [onBind] fills each row and [onClick] gets the clicked one. */
class SectionTitleAdapter<T : Any>(
    private val layout: Int,
    private val onBind: (Holder, T) -> Unit,
    private val onClick: (T) -> Unit = { },
) : ListAdapter<T, SectionTitleAdapter.Holder>(object : DiffUtil.ItemCallback<T>() {
    // Identity and contents both use equals, so an item whose fields change counts as one removed
    // and one added, not as an updated row.
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}) {

    class Holder(view: View, private val onClick: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
        fun setText(id: Int, text: Int) {
            itemView.findViewById<TextView>(id).setText(text)
        }

        /** Clicks on the view [id] report this row. */
        fun listenForClicks(id: Int) {
            itemView.findViewById<View>(id).setOnClickListener { onClick(bindingAdapterPosition) }
        }
    }

    // A click that arrives while the row has no adapter position, such as during its removal, is
    // dropped before getItem could be called with -1.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) { position ->
            if (position != RecyclerView.NO_POSITION) onClick(getItem(position))
        }

    override fun onBindViewHolder(holder: Holder, position: Int) = onBind(holder, getItem(position))
}

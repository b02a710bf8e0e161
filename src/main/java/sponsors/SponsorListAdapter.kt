/*
 * Flattens sponsor categories into one list of rows that reuse the explore row layout. A category
 * row shows only its name and does nothing when tapped. A sponsor row shows its name and any URL,
 * and a tap goes through DispatchLambda 16.
 */
package sponsors

import app.dispatch.DispatchLambda
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import explore.ExploreRowAdapter
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory

/** The event's sponsors under their category's name; a tapped sponsor goes to [onSponsorClick] (DispatchLambda 16). */
class SponsorListAdapter(val onSponsorClick: (Sponsor) -> Unit) : RecyclerView.Adapter<ExploreRowAdapter.RowHolder>() {

    /**
     * Holds SponsorCategory and Sponsor objects mixed together; onBindViewHolder tells them apart
     * by type.
     */
    private var rows: List<Any> = emptyList()

    fun update(categories: List<SponsorCategory>) {
        // Each category comes just before its own sponsors: categories A [s1, s2] and B [] give
        // rows A, s1, s2, B.
        rows = categories.flatMap { listOf(it) + it.sponsors }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ExploreRowAdapter.RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_explore_row, parent, false))

    override fun onBindViewHolder(holder: ExploreRowAdapter.RowHolder, position: Int) {
        when (val row = rows[position]) {
            is SponsorCategory -> {
                holder.title.text = row.name
                holder.subtitle.isVisible = false
                // Holders are recycled between row kinds, so a header row must drop any listener
                // left over from a sponsor.
                holder.itemView.setOnClickListener(null)
            }
            is Sponsor -> {
                holder.title.text = row.name
                holder.subtitle.text = row.url
                // With no URL the subtitle is hidden rather than shown empty.
                holder.subtitle.isVisible = row.url != null
                holder.itemView.setOnClickListener { DispatchLambda(16, this).invoke(row) }
            }
        }
    }
}

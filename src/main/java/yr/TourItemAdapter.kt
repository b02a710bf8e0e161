/*
 * Shows tour pages from the items list. Each row is inflated from item_profile_tour, and its title
 * and text are set from the item's string resources. A tap hands the bound item to the optional
 * onClick.
 */
package yr

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.profile.tour.TourItem

/** The pages of the profile tour: a title and a text each; [onClick] gets a tapped page. */
open class TourItemAdapter(private val onClick: ((TourItem) -> Unit)? = null) : RecyclerView.Adapter<TourItemAdapter.Page>() {

    /**
     * The list is public and mutable, and nothing here notifies the adapter, so whoever changes it
     * must do that.
     */
    val items = mutableListOf<TourItem>()

    class Page(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val text: TextView = view.findViewById(R.id.text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Page(LayoutInflater.from(parent.context).inflate(R.layout.item_profile_tour, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Page, position: Int) {
        val item = items[position]
        holder.title.setText(item.titleRes)
        holder.text.setText(item.textRes)
        // The listener captures the item bound now, not its position. With a null onClick, a tap
        // does nothing.
        holder.itemView.setOnClickListener { onClick?.invoke(item) }
    }
}

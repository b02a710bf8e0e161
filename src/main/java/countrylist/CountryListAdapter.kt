package countrylist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import events.tracx.courseduduc.R
import overview.EventsOverviewAdapter.Holder

/** The continents, each with its countries shown while expanded; a tap on a continent runs [onContinentClick]. */
class CountryListAdapter(private val onContinentClick: (ContinentItem) -> Unit) :
    ListAdapter<ContinentItem, Holder>(object : DiffUtil.ItemCallback<ContinentItem>() {
        override fun areItemsTheSame(oldItem: ContinentItem, newItem: ContinentItem) = oldItem.continent == newItem.continent
        override fun areContentsTheSame(oldItem: ContinentItem, newItem: ContinentItem) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val container = holder.container
        container.removeAllViews()
        row(container, item.continent.key).setOnClickListener { onContinentClick(item) }
        if (item.expanded) item.countries.forEach { row(container, it.name) }
    }

    private fun row(container: LinearLayout, text: String): TextView =
        (LayoutInflater.from(container.context).inflate(R.layout.item_overview_event, container, false) as TextView).also {
            it.text = text
            container.addView(it)
        }
}

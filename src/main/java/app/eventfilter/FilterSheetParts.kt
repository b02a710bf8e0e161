package app.eventfilter

import androidx.recyclerview.widget.DiffUtil
import app.dispatch2.EventFilter
import country.Country
import java.util.ArrayList
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/** A sport row's tap: hands the tapped [SportItem] on. */
class SportSelectionCallback(private val onSportClick: (SportItem) -> Unit) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = onSportClick(item as SportItem)
}

/** The difference between an adapter's items and [newItems] (kind 0 the date ranges, 1 the sports): equal items are the same. */
class ItemListDiffCallback(private val adapter: Any, private val newItems: List<Any?>, private val kind: Int) : DiffUtil.Callback() {
    private val oldItems: List<Any?> get() = if (adapter is SportAdapter) adapter.items else (adapter as filteroptions.DateRangeAdapter).items

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]
}

/** The filter with the given fields in place of its own (the others kept, copy mask 0x713), as the sheet's rows change them. */
fun EventFilter.copy(
    sports: List<Sport>? = sport as List<Sport>?,
    country: Country? = this.country,
    dateRange: DateRange? = date,
    distance: List<Int>? = this.distance as List<Int>?,
    raceStates: List<RaceState>? = state as List<RaceState>?,
): EventFilter = EventFilter.`copy$default`(this, null, sports?.let { ArrayList(it) }, dateRange, country, distance, raceStates, 0x713)

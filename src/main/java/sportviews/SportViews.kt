package sportviews

import nu.veldezo.event_core.data.model.Sport

/** A view that filters by the sport selected in it. */
interface SportFilterView {
    fun onSportSelected(sport: Sport)
}

/** A list view of sports that reports the one selected. */
interface SportListView {
    fun onSportSelected(sport: Sport)
}

package repository

import app.dispatch2.EventFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The filter the events list and map apply to the events; null when none is set. */
class EventFilterRepository {
    private val filter = MutableStateFlow<EventFilter?>(null)

    fun observeFilter(): StateFlow<EventFilter?> = filter.asStateFlow()

    suspend fun setFilter(filter: EventFilter?) {
        this.filter.value = filter
    }

    /** Applies the filter the filter sheet built: the events list and map show events by it. */
    suspend fun applyFilter(filter: EventFilter) = setFilter(filter)
}

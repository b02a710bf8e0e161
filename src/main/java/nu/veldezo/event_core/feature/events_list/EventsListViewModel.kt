package nu.veldezo.event_core.feature.events_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.EventParams
import app.eventslist.EventsListAnalytics
import app.flags.AppFlags
import app.preferences.PreferenceHolder
import app.repository.EventRepository
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import liveevent.MutableLiveEvent
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.Pagination
import repository.EventFilterRepository

/**
 * The events to pick from (the start for a white label app, and "switch event" from the timeline):
 * the events matching the filter's query, page by page. Picking one selects it and opens its timeline.
 */
@HiltViewModel
class EventsListViewModel @Inject constructor(
    private val eventRepository: EventRepository,
    private val eventFilterRepository: EventFilterRepository,
    val analytics: EventsListAnalytics,
) : BaseViewModel() {

    /** Whether a page is being loaded. */
    val isLoading = MutableLiveData(false)

    private val _events = MutableLiveData<List<Event>>(emptyList())
    val events: LiveData<List<Event>> = _events

    /** The page last loaded; null before the first. */
    private var pagination: Pagination? = null

    /** The page load in progress, if any. */
    private var loadJob: Job? = null

    /** The event picked, once: the screen opens its timeline. */
    val openEvent = MutableLiveEvent<Event>()

    init {
        loadEvents(reset = true)
    }

    /** Loads the first page again ([reset]) or the page after the last one loaded. */
    fun loadEvents(reset: Boolean) {
        val last = pagination
        if (!reset && last != null && last.currentPage >= last.lastPage) return
        if (reset) loadJob?.cancel()
        loadJob = viewModelScope.launch {
            isLoading.value = true
            val query = eventFilterRepository.observeFilter().value?.query
            val page = eventRepository.searchEvents(query, if (reset) null else last)
            pagination = page.pagination ?: last
            _events.value = if (reset) page.items else _events.value.orEmpty() + page.items
            isLoading.value = false
        }
    }

    fun onEventClicked(event: Event) {
        analytics.tracker.track(AnalyticsEvent("events_list_click_event", EventParams(event.id, event.name)))
        AppFlags.onEventLoaded(event)
        PreferenceHolder.eventSwitchRequested = false
        openEvent.value = event
    }
}

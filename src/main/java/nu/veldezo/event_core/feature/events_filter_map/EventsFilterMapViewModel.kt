/*
 * Holds the filter state and the paged event list for the map screen. A preset is applied by
 * writing its filter, merged with the current search query, to EventFilterRepository. Each filter
 * the repository emits then cancels any running load, clears the list and loads the first page.
 * Later pages follow the stored pagination's next link through loadNextPage. The saved-state
 * arguments give an initial preset, an event to preselect and whether the search box should get
 * focus. The preselected event is appended to the list when the loaded pages do not contain it.
 */
package nu.veldezo.event_core.feature.events_filter_map

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.appendAll
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import livedata.combineLatest
import nu.veldezo.event_core.data.model.DefaultEventFilterPreset
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import repository.EventFilterRepository
import app.repository.EventRepository
import base.BaseViewModel

@HiltViewModel
class EventsFilterMapViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val eventRepository: EventRepository,
    private val eventFilterRepository: EventFilterRepository
) : BaseViewModel() {

    private var loadJob: Job? = null

    private var pagination: Pagination? = null
    private var isLoading: Boolean = false

    private val requestFocusFlow: MutableStateFlow<Boolean>
    val requestFocus: LiveData<Boolean>

    private val selectedPreset = MutableLiveData<EventFilterPreset>()
    private val presetList = MutableLiveData(EventFilterPreset.presets())
    /**
     * The repository's filter flow seen as LiveData; it is the single trigger for reloading
     * events.
     */
    private val filter: LiveData<app.dispatch2.EventFilter?> = eventFilterRepository.observeFilter().asLiveData()

    /**
     * Pairs each preset with whether it is the selected one. The filter joins the combination only
     * to trigger recomputation, and its value is ignored.
     */
    val presets = combineLatest(selectedPreset, presetList, filter).map { (selected, all, _) ->
        all.map { it to (it == selected) }
    }

    val query = MutableLiveData<String>()

    private var selectedEventId: Long? = null

    private val _events: MediatorLiveData<List<Event>> = MediatorLiveData<List<Event>>().apply {
        // A query change re-applies the selected preset, which copies the new query into the
        // filter. Nothing happens before a preset has been selected.
        addSource(query) { selectedPreset.value?.let { applyPreset(it) } }
        // MediatorLiveData observes its sources only while the mediator itself is observed, so
        // filter-driven loads run only while events has an observer.
        addSource(filter) { currentFilter ->
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                _events.value = emptyList()
                handleEvents(eventRepository.getEvents(currentFilter), true)
            }
        }
    }
    val events: LiveData<List<Event>> = _events

    private val _eventCount = MutableLiveData(0)
    val eventCount: LiveData<Int> = _eventCount

    private val _selectedEvent = MutableLiveData<Event?>()
    val selectedEvent: LiveData<Event?> = _selectedEvent

    private val initialLoadJob: Job

    init {
        val preset: EventFilterPreset? = if (handle.contains("filterPreset")) {
            if (!Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java) &&
                !Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)
            ) {
                // Fails when the preset argument type is neither Parcelable nor Serializable.
                throw UnsupportedOperationException(
                    EventFilterPreset::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            handle.get<EventFilterPreset>("filterPreset")
        } else {
            null
        }
        val eventId: Long = if (handle.contains("eventId")) {
            handle.get<Long>("eventId")
                ?: throw IllegalArgumentException("Argument \"eventId\" of type long does not support null values")
        } else {
            -1L
        }
        val focus: Boolean = if (handle.contains("requestFocus")) {
            handle.get<Boolean>("requestFocus")
                ?: throw IllegalArgumentException("Argument \"requestFocus\" of type boolean does not support null values")
        } else {
            false
        }

        requestFocusFlow = MutableStateFlow(focus)
        requestFocus = requestFocusFlow.asLiveData()

        // -1 means the eventId argument was absent and is turned into no preselected event.
        selectedEventId = if (eventId == -1L) null else eventId
        // Applying a preset here writes the first filter, which starts the first page load through
        // the filter source.
        applyPreset(preset ?: DefaultEventFilterPreset)

        initialLoadJob = viewModelScope.launch {
            selectedEventId?.let { _selectedEvent.value = eventRepository.getEvent(it) }
        }
    }

    // Adds a loaded page; the preselected event is appended when it is not part of the loaded events
    private suspend fun handleEvents(collection: PagedCollection<Event>, includeSelected: Boolean) {
        val currentPagination = collection.pagination
        pagination = currentPagination
        // The count starts from the server total, or 0 when the page has no pagination.
        var count = currentPagination?.total ?: 0

        _events.appendAll(collection.data)

        if (includeSelected) {
            val loaded = _events.value
            // Example: a total of 25 without the preselected event gives 26 once that event is
            // fetched and appended.
            if (loaded != null && loaded.none { it.id == selectedEventId }) {
                val event = selectedEventId?.let { eventRepository.getEvent(it) }
                if (event != null) {
                    count++
                    val updated = (_events.value ?: emptyList()).toMutableList()
                    updated.add(event)
                    _events.value = updated
                }
            }
        }

        _eventCount.value = count
    }

    fun loadNextPage() {
        // Returns when there is no next page or a page is already loading, so repeated requests
        // start at most one load.
        val next = pagination?.links?.next ?: return

        if (isLoading) return
        isLoading = true

        // Stored in loadJob so a filter change cancels this page load too; the finally block
        // clears isLoading even after cancellation or failure.
        loadJob = viewModelScope.launch {
            try {
                handleEvents(eventRepository.getEventsPage(next), false)
            } finally {
                isLoading = false
            }
        }
    }

    fun applyPreset(preset: EventFilterPreset) {
        selectedPreset.value = preset

        // query.value is null until the user has typed, and the copied filter then carries a null
        // query.
        val updatedFilter = preset.filter.copy(query = query.value)
        viewModelScope.launch { eventFilterRepository.setFilter(updatedFilter) }
    }
}

package nu.veldezo.event_core.feature.events_search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import app.repository.EventRepository

@HiltViewModel
class SearchEventsViewModel @Inject constructor(
    private val eventRepository: EventRepository,
) : BaseViewModel() {

    private var pagination: Pagination? = null

    val query = MutableLiveData<String?>()

    private val _events = MediatorLiveData<List<Any>>()
    val events = _events

    private var job: Job? = null

    init {
        // Every query emission, including the same value set again, drops pagination and empties
        // the results.
        _events.addSource(query) {
            pagination = null
            _events.value = emptyList()
        }

        job?.cancel()

        // Runs once at construction, when query has no value yet. The search is therefore made
        // with a null query and null pagination.
        job = viewModelScope.launch {
            addPage(eventRepository.searchEvents(query.value, pagination))
        }
    }

    // Appends a loaded page to the current results
    private fun addPage(collection: PagedCollection<Any>) {
        // Kept for requesting the next page.
        pagination = collection.pagination
        // Starts from an empty list when none is set yet. Items are appended in page order.
        val list = _events.value?.toMutableList() ?: ArrayList()
        list.addAll(collection.items)
        _events.value = list
    }

}

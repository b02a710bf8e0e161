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
    val eventRepository: EventRepository,
) : BaseViewModel() {

    private var pagination: Pagination? = null

    val query = MutableLiveData<String?>()

    private val _events = MediatorLiveData<List<Any>>()
    val events = _events

    private var job: Job? = null

    /** The running search of the typed query, cancelled by the next one. */
    var searchJob: Job? = null

    /** The results shown, as the search steps replace and extend them. */
    val displayedResults get() = _events

    /** Whether a search is running, for the refresh spinner. */
    val isLoading = MutableLiveData(false)

    fun prepareSearch() {
        isLoading.value = true
    }

    fun finishSearch() {
        isLoading.value = false
    }

    init {
        // Every query emission, including the same value set again, drops pagination and empties
        // the results.
        _events.addSource(query) {
            job?.cancel()
            pagination = null
            _events.value = emptyList()
            app.dispatch2.CallbackDispatcher(11, this)(it)
        }

        job?.cancel()

        // Runs once at construction, when query has no value yet. The search is therefore made
        // with a null query and null pagination.
        job = viewModelScope.launch {
            appendPage(eventRepository.searchEvents(query.value, pagination))
        }
    }

    // Appends a loaded page to the current results
    fun appendPage(collection: PagedCollection<out Any>) {
        // Kept for requesting the next page.
        pagination = collection.pagination
        // Starts from an empty list when none is set yet. Items are appended in page order.
        val list = _events.value?.toMutableList() ?: ArrayList()
        list.addAll(collection.items)
        _events.value = list
    }

}

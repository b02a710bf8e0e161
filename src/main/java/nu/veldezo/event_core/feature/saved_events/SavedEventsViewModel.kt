package nu.veldezo.event_core.feature.saved_events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.Pagination
import app.repository.EventRepository
import savedevents.ui.LoadPageJob

@HiltViewModel
class SavedEventsViewModel @Inject constructor(
    val eventRepository: EventRepository
) : BaseViewModel() {

    var pagination: Pagination? = null

    private val _events = MutableLiveData<List<Event>>()
    /**
     * Exposed as mutable because the fragment writes fetched events into it directly.
     */
    val events: MutableLiveData<List<Event>> = _events

    /** The refresh spinner: each load's events stop it. */
    val loading: LiveData<Boolean> = events.map { false }

    /** The number of favourites the server holds, from the first page's pagination. */
    val _numberOfEvents = MutableLiveData<Int>()

    /** The favourites cached so far, shown while the first page loads. */
    suspend fun loadSavedEventIds() = loadEvents()

    /** The favourites of the pages loaded so far, from the cache that the page loads fill. */
    suspend fun loadEvents() {
        events.value = eventRepository.favouriteEventsDao.getFavouriteEventsCache()?.events.orEmpty()
    }

    private var pageJob: Job? = null

    /** The page after the last one loaded, while the server has more (the list reached its end). */
    fun loadNextPage() {
        val next = pagination?.links?.next ?: return
        if (pageJob?.isActive == true) return
        pageJob = viewModelScope.launch {
            LoadPageJob("events/favourites?page=$next")
            loadEvents()
        }
    }

    // Whether the favourite events cache holds at least one event
    val hasSavedEvents: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // The source stays attached for the view model's lifetime; a null first favourite means
        // the cache is empty, giving false.
        addSource(eventRepository.favouriteEventsDao.firstFavouriteEvent()) { value = it != null }
    }
}

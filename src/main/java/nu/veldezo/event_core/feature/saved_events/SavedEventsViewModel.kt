package nu.veldezo.event_core.feature.saved_events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.Pagination
import app.repository.EventRepository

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

    // Whether the favourite events cache holds at least one event
    val hasSavedEvents: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // The source stays attached for the view model's lifetime; a null first favourite means
        // the cache is empty, giving false.
        addSource(eventRepository.favouriteEventsDao.firstFavouriteEvent()) { value = it != null }
    }
}

package nu.veldezo.event_core.feature.events_filter_map.filter

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import app.dispatch2.EventFilter
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import liveevent.MutableLiveEvent
import repository.EventFilterRepository

/**
 * The ViewModel of the events filter sheet: the filter being edited (the shared one, or an empty
 * one while none is set), applied through the repository.
 */
@HiltViewModel
class EventFilterViewModel @Inject constructor(
    val repository: EventFilterRepository,
) : BaseViewModel() {

    /** The filter shown in the sheet; an empty filter while none is set. */
    val filter = MediatorLiveData<EventFilter>().apply {
        addSource(repository.observeFilter().asLiveData()) { value = it ?: EventFilter(null, null, null, null, null, null, null, 2047) }
    }

    /** Once a filter was applied (the sheet then closes). */
    val updates = MutableLiveEvent<Boolean>()
}

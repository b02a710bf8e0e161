/*
 * Derives all event detail state from eventId. Each switchMap swaps to a new source for the
 * current id and drops the previous one.
 */
package nu.veldezo.event_core.feature.event_detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import base.BaseViewModel
import app.eventdetail.EventDetailAnalytics as StatusProvider
import app.repository.EventRepository
import app.repository.ParticipantRepository as ParticipantsRepository
import app.repository.RaceRepository

class EventDetailViewModel(
    private val eventRepository: EventRepository,
    private val participantsRepository: ParticipantsRepository,
    private val raceRepository: RaceRepository,
    private val statusProvider: StatusProvider?,
) : BaseViewModel() {

    val eventId = MutableLiveData<Long>()

    val event = eventId.switchMap {
        // Null values from the repository flow are dropped, so event and eventTitle emit only
        // loaded events.
        eventRepository.observeEvent(it).filterNotNull().asLiveData()
    }

    /**
     * distinctUntilChanged stops the title from re-emitting when an event update leaves its name
     * the same.
     */
    val eventTitle = event.map { it.name }.distinctUntilChanged()

    val participants = eventId.switchMap {
        participantsRepository.getParticipants(it)
    }

    val races = eventId.switchMap {
        raceRepository.getRaces(it)
    }
}

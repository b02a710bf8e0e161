/*
 * Loads a race's participants page by page and keeps them in one growing list for the find screen.
 * loadParticipants starts at most one page request at a time. appendParticipants replaces the list
 * or extends it, depending on whether pagination was null when the request began. A change of
 * raceId triggers a load through the participants mediator, and race is found by matching raceId
 * against the repository's races.
 */
package nu.veldezo.event_core.feature.participants

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.toLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import livecombine.combineLatest
import livedata.liveDataFrom
import livedata.mapLive
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import nu.veldezo.event_core.data.model.Participant
import app.participants.listeners.SenderWrapper as Analytics
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import base.BaseViewModel

@HiltViewModel
class FindParticipantsViewModel @Inject constructor(
    private val raceRepository: RaceRepository,
    private val participantsRepository: ParticipantRepository,
    profileRepository: ProfileRepository,
    val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Null means the next load starts from the first page and replaces the list; otherwise it
     * holds the pagination returned with the last page.
     */
    var pagination: Pagination? = null

    val raceId = MutableStateFlow(-1L)
    val race = mapLive(combineLatest(raceRepository.observeRaces(), toLiveData(raceId))) { (races, raceId) ->
        races.find { it.uid == raceId }
    }

    init {
        liveDataFrom(profileRepository.loadProfileFlow())
    }

    // Participants
    val participants = MediatorLiveData<List<Participant>>().apply {
        addSource(toLiveData(raceId)) {
            loadParticipants()
        }
    }

    val visibleParticipants = participants

    /** True while a page of participants is loading. */
    val loading = MutableLiveData(false)

    /** Append a page of search results to the current adapter list */
    fun appendParticipants(collection: PagedCollection<Participant>, reset: Boolean) {
        this.pagination = collection.pagination

        val list = if (reset) {
            // If resetting then start from an empty list
            mutableListOf()
        } else {
            // A null current value counts as an empty list.
            participants.value?.toMutableList() ?: mutableListOf()
        }

        // Append new data to the current list
        list += collection.data

        // postValue delivers later on the main thread, so reading participants.value right after
        // may still return the old list.
        participants.postValue(list)
    }

    private var loadJob: Job? = null

    /** Loads the watched participants and the participants of the current race */
    fun loadParticipants() {
        viewModelScope.launch { participantsRepository.updateWatchedParticipants() }
        // Only one page request runs at a time, and extra calls during it are dropped, but the
        // watched-participants update above still starts on every call.
        if (loadJob?.isActive == true) return
        // The race id is captured here, so a change during a running load only affects later
        // loads.
        val currentRaceId = raceId.value
        loadJob = viewModelScope.launch {
            loading.value = true
            // reset is true only when no pagination exists. For example, after the filters are
            // cleared pagination is null, so the fetched page replaces the list.
            appendParticipants(
                participantsRepository.getParticipants(currentRaceId, pagination),
                pagination == null
            )
            loading.value = false
        }
    }
}

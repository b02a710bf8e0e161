/*
 * Reads the participant and race ids from saved navigation state and exposes the profile, race and
 * participant as live data for the compare screen. Creation throws IllegalArgumentException unless
 * both ids are present and non-null. The three live data collect their flows only while observed.
 * Separate coroutines in the view model's scope keep the participant and race flows collected
 * until the view model is cleared.
 */
package nu.veldezo.event_core.feature.plus.compare

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CompareViewModel @Inject constructor(
    handle: SavedStateHandle,
    profileRepository: ProfileRepository,
    private val participantsRepository: ParticipantRepository,
    private val raceRepository: RaceRepository,
) : BaseViewModel() {

    val profileState: LiveData<*>
    val raceState: LiveData<*>
    val participantState: LiveData<*>

    init {
        // Presence and null are checked separately. A key stored with a null value passes this
        // check but fails the next one with its own message.
        if (!handle.contains("participantId")) {
            throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
        }
        val participantId = handle.get<Long>("participantId")
            ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        if (!handle.contains("raceId")) {
            throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
        }
        val raceId = handle.get<Long>("raceId")
            ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")

        // conflate drops profiles that arrive while the observer is still busy.
        // distinctUntilChanged then skips a profile equal to the previous one, so observers fire
        // only on a change.
        profileState = profileRepository.loadProfileFlow().conflate().mapLatest { profile -> profile }.distinctUntilChanged().asLiveData()
        raceState = raceRepository.getRaceFlow(raceId).conflate().asLiveData()
        participantState = participantsRepository.observeParticipant(participantId).conflate().asLiveData()

        // Each of these coroutines calls the repository again for the same id, independently of
        // the live data above, and runs until the view model is cleared.
        viewModelScope.launch {
            participantsRepository.observeParticipant(participantId).collect()
        }
        viewModelScope.launch {
            raceRepository.getRaceFlow(raceId).collect()
        }
        viewModelScope.launch {
        }
    }

}

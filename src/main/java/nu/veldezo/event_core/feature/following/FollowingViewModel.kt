/*
 * Exposes the followed participants observed from ParticipantRepository in two forms. One is the
 * list as is; the other goes through a MediatorLiveData that copies every value and is passed with
 * viewModelScope and 300L to d_2.A. refresh only asks the repository to fetch and reports the
 * outcome in loadingState, and new data reaches the screen through the observed list.
 */
package nu.veldezo.event_core.feature.following

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import following.FollowingAnalytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.main.MainViewModel.LoadingState
import app.repository.ParticipantRepository

@HiltViewModel
class FollowingViewModel @Inject constructor(
    private val participantsRepository: ParticipantRepository,
    val analytics: FollowingAnalytics
) : BaseViewModel() {

    val participants = participantsRepository.observeFollowedParticipants()
    val filteredParticipants = d_2.A(
        MediatorLiveData<List<Participant>>().also { mediator ->
            mediator.addSource(participants) { mediator.value = it }
        },
        viewModelScope,
        300L
    ) as LiveData<List<Participant>>

    /** The refresh's state: loading, finished or failed. */
    val loadingState = MutableLiveData<LoadingState>(LoadingState.Idle)

    /**
     * Each call launches its own coroutine and earlier ones keep running, so with overlapping
     * calls the last to finish sets the final state.
     */
    fun refresh() = viewModelScope.launch {
        loadingState.value = LoadingState.Loading
        // The local data will be observed and automatically updated
        val result = participantsRepository.getFollowedParticipants()
        loadingState.value = result.error?.let { LoadingState.Error(it) } ?: LoadingState.Finished
    }
}

/*
 * Holds the shared state of the share-result flow: id and photo inputs written by fragments,
 * derived LiveData read by the pages, and a buffered channel of ShareAction values. The title and
 * the share state are derived from the event id through repository calls, while eventOverlay and
 * refreshTrigger are plain holders.
 */
package nu.veldezo.event_core.feature.share_result

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.flags.AppFlags
import base.BaseViewModel
import androidx.lifecycle.asFlow
import flows.ShareState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.repository.EventRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.TimelineRepository
import timeline.TimelineState

class ShareResultViewModel(
    private val profileRepository: ProfileRepository,
    private val participantsRepository: ParticipantRepository,
    private val raceRepository: RaceRepository,
    eventRepository: EventRepository,
    timelineRepository: TimelineRepository
) : BaseViewModel() {

    // Inputs
    val eventIdInput = MutableLiveData<Long>()
    /**
     * Turns a null value into 0, so observers such as the selfie page get 0 and hide the map.
     */
    val eventId: LiveData<Long> = eventIdInput.map {
        it ?: 0L
    }

    val raceIdInput = MutableLiveData<Long>()
    val raceId: LiveData<Long> = raceIdInput

    val resultIdInput = MutableLiveData<Long>()
    val resultId = d_2.r(resultIdInput)

    val photoInput = MutableLiveData<String?>()
    val photo = d_2.r(photoInput)

    // Action flow
    val actionChannel = Channel<ShareAction>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each action to one collector only, so two collectors split the actions
     * rather than both seeing every one.
     */
    val actionFlowHolder = actionChannel.receiveAsFlow()

    val title = eventId.map {
        raceRepository.eventTitle(it)
    }

    /**
     * Recomputed on each AppFlags.current emission; the emitted value is ignored and the subtitle
     * is read from eventRepository.
     */
    val subtitle = AppFlags.current.map {
        eventRepository.resultShareSubtitle
    }

    /**
     * Each new event id is passed to participantsRepository.shareResult, and the results enter
     * ShareState as a flow.
     */
    val shareState = ShareState(
        eventIdInput.map { participantsRepository.shareResult(it) }.asFlow(),
        3,
        this
    )

    val timelineState = TimelineState(timelineRepository.timeline().asFlow(), 9)

    /**
     * Starts at 0 and is exposed read-only through refreshState.
     */
    val refreshTrigger = MutableStateFlow(0)

    /** Whether the event overlay card is the page shown (the video pages pause meanwhile). */
    val eventOverlay = MutableLiveData(true)
    val refreshState = refreshTrigger.asStateFlow()

}

package nu.veldezo.event_core.feature.participant_detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import livedata.combine
import liveevent.MutableLiveEvent
import app.participant.ParticipantAnalytics
import participantdetail.ParticipantDetailArgs
import app.repository.PassingRepository as LivePassingRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import base.BaseViewModel
import app.dispatch2.StatItem
import app.dispatch2.ParticipantStats
import app.tracking.ParticipantPassingInfo
import app.tracking.passingDistance
import java.time.Duration
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import app.repository.EventListLoader
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.MellaRelStatsItem
import nu.veldezo.event_core.data.model.splitLabel

@HiltViewModel
class ParticipantDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    @JvmField val analytics: ParticipantAnalytics,
    val livePassingRepository: LivePassingRepository,
    val raceRepository: RaceRepository,
) : BaseViewModel() {

    var observeJob: Job? = null
    var refreshJob: Job? = null

    val args: ParticipantDetailArgs

    /**
     * Must stay above the property initializers. Kotlin runs them in declaration order, and
     * participantId and every flow below read args. A missing key and a stored null fail with
     * different messages.
     */
    init {
        // Read the navigation argument from the saved state
        if (!savedStateHandle.contains("participantId")) {
            throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
        }
        val id = savedStateHandle.get<Long>("participantId")
            ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        args = ParticipantDetailArgs(id)
    }

    val participantId = args.participantId

    val profileFlow = profileRepository.loadProfileFlow().asLiveData()
    val participantFlow =
        participantsRepository.observeParticipant(participantId).asLiveData().distinctUntilChanged()

    /**
     * distinctUntilChanged stops name observers from firing when other participant fields change.
     */
    val nameFlow = participantFlow.map { it?.name }.distinctUntilChanged()
    val statsFlow = participantFlow.map { it?.participantStats }
    /**
     * followedState is this same instance, so values the fragment writes here reach followedState
     * observers directly.
     */
    val isFollowedLiveData = MutableLiveData<Boolean>()
    val followedState = isFollowedLiveData
    val positionFlow = participantFlow.map { it?.positionText }
    val isFollowed = combine(participantFlow, positionFlow)

    /**
     * Each emission drops the previous observeRace subscription and starts a new one for the
     * participant's race (the first of the combined values).
     */
    val eventFlow = combine(
        participantFlow.map { it?.raceId },
        participantFlow,
        positionFlow,
        participantFlow.map { it?.eventId },
    ).switchMap { raceRepository.observeRace(it[0] as? Long ?: 0L) }

    val trackingState = combine(
        participantFlow,
        combine(profileFlow, participantFlow).switchMap {
            livePassingRepository.observePassingNow(participantId)
        },
    )

    /**
     * Emits the profile id, or null when there is no profile.
     */
    val passingFlow = profileFlow.switchMap { profile -> MutableLiveData(profile?.id) }

    /** The participant once loaded: the before and during pages enable their views by it. */
    val participantDetailsData = participantFlow

    /**
     * The during page's figures (ParticipantDetailUpdater 0): the participant, its stats at its latest passing
     * (the time from its start and that passing's distance, the race's distance: the race is fetched), whether it
     * races, that distance.
     */
    val passingInfo = participantFlow.switchMap { participant ->
        liveData { emit(participant?.let { passingInfoOf(it, raceRepository.refreshRaceConfig(it.raceId).data) }) }
    }

    private fun passingInfoOf(participant: Participant, race: Race?): ParticipantPassingInfo {
        val last = participant.cyrato.maxByOrNull { it.time?.toInstant()?.toEpochMilli() ?: 0L }
        val distance = last?.let { passingDistance(it, race) }?.takeIf { it > 0 }
        val start = participant.startTime
        val elapsed = if (start != null && last?.time != null) Duration.between(start, last.time).seconds else 0L
        val atLast = participant.copy(start = start, raceDistance = participant.raceDistance.takeIf { it > 0 } ?: race?.distance ?: 0.0)
        return ParticipantPassingInfo(participant, ParticipantStats(atLast, elapsed, distance), participant.isLive, distance ?: 0.0)
    }

    /** The during page's comparison list: each loop passed with the time since the start. */
    val completeStats = participantFlow.map { participant ->
        participant?.cyrato.orEmpty().mapIndexed { index, passing ->
            StatItem(index, splitLabel(participant!!.cyrato.first().time, passing.time), passing.value)
        }
    }

    /** The split stats (participant_mellarel_stats): fetched and stored, then read back; none when the fetch fails. */
    val mellaRelStats = liveData {
        runCatching { EventListLoader(participantsRepository, participantId).load() }
        emit(participantsRepository.participantMellaRelStatsDao.get(participantId)?.stats.orEmpty().filterIsInstance<MellaRelStatsItem>())
    }

    private val _events = MutableLiveEvent<Any>()
    val events = _events
    private val _navigationEvents = MutableLiveEvent<Any>()
    val navigationEvents = _navigationEvents
}

package app.repository

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import replayentries.ReplayParticipant
import com.google.android.gms.maps.model.LatLng
import replaydata.ReplayData
import replaydata.ReplayRace
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Participant
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import java.time.ZonedDateTime
import java.time.Duration
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import api.PassingApi
import app.flags.AppFlags
import app.network.NetworkResult
import app.network.safeApiCall
import nu.veldezo.event_core.data.model.LivePassing

/** The passings (cyrato) of the selected event, as the server has them. */
class PassingRepository(val passingApi: PassingApi) {
    /** Every passing of the selected event's participants. */
    suspend fun load(): NetworkResult<List<LivePassing>> = safeApiCall { passingApi.getPassings(AppFlags.current()) }

    /** The passings of the selected event's participants still on the course. */
    suspend fun syncLiveCyrato(): NetworkResult<List<LivePassing>> =
        safeApiCall { passingApi.fetchLiveCyrato(AppFlags.current()) }.also { live.postValue(it) }

    /** The participant's latest live passing as the server has it now; null when it has none or cannot be reached. */
    fun observePassingNow(participantId: Long): LiveData<LivePassing?> = liveData {
        emit(syncLiveCyrato().data?.lastOrNull { it.participantId == participantId })
    }

    /** The participants fetched for the replay, with their passings, by id. */
    private val replayCyrato = MutableStateFlow<Map<Long, Participant>>(emptyMap())

    /** The races of the participants fetched for the replay, by id. */
    private val replayRaces = MutableStateFlow<Map<Long, Race>>(emptyMap())

    /** Fetches [participantId]'s passings (and its race, once) for the replay. */
    suspend fun fetchCyrato(participantId: Long): NetworkResult<Participant> = safeApiCall {
        val participant = passingApi.getParticipantCyrato(participantId)
        if (participant.raceId !in replayRaces.value) {
            val race = passingApi.getReplayRace(participant.raceId)
            replayRaces.update { it + (race.id to race) }
        }
        replayCyrato.update { it + (participantId to participant) }
        participant
    }

    /**
     * The replay of [raceId] for the participants [participantIds] fetched so far (in that order):
     * each passing timed from the race's start (or the first passing, without one), moving on at
     * the speed to its next loop, and the replay running until the last passing.
     */
    fun getReplayData(raceId: Long, participantIds: List<Long>): Flow<ReplayData> =
        combine(replayCyrato, replayRaces) { cyrato, races ->
            val race = races[raceId]
            val participants = participantIds.mapNotNull { cyrato[it] }.filter { it.raceId == raceId }
            val start = race?.start ?: participants.flatMap { it.cyrato }.mapNotNull { it.passingTime }.minOrNull()
            val replayParticipants = participants.map { participant ->
                ReplayParticipant(participant.id, participant.name, replayPassings(participant, race, start))
            }
            val duration = replayParticipants.flatMap { it.cyrato }.maxOfOrNull { it.time } ?: Duration.ZERO
            val course = race?.let { ReplayRace(it, it.route?.points.orEmpty().map { point -> LatLng(point[0], point[1]) }) }
            ReplayData(course, replayParticipants, duration)
        }

    private fun replayPassings(participant: Participant, race: Race?, start: ZonedDateTime?): List<ReplayPassing> {
        val passings = participant.cyrato.filter { it.passingTime != null }.sortedBy { it.passingTime }
        val loops = race?.timingLoops.orEmpty()
        return passings.mapIndexed { i, passing ->
            val loop = loops.firstOrNull { it.id == passing.timeline.id }
            val next = passings.getOrNull(i + 1)
            val nextLoop = next?.let { n -> loops.firstOrNull { it.id == n.timeline.id } }
            val seconds = next?.let { Duration.between(passing.passingTime, it.passingTime).seconds } ?: 0L
            // Without a next passing the participant moves on at the race's average speed.
            val speed = if (next == null) race?.averageSpeed ?: 0.0
            else if (seconds > 0 && loop?.distance != null && nextLoop?.distance != null) (nextLoop.distance - loop.distance) / seconds
            else 0.0
            ReplayPassing(passing.timeline.id, passing.passingTime, Duration.between(start ?: passing.passingTime, passing.passingTime).toMillis(), loop?.type, speed)
        }
    }

    private val live = MutableLiveData<NetworkResult<List<LivePassing>>>()

    /** Fetches the live passings again; [passing] shows them. */
    suspend fun refresh(): NetworkResult<List<LivePassing>> = syncLiveCyrato()

    /** The race's live passings as the latest sync gave them. */
    fun passing(raceId: Long): LiveData<NetworkResult<List<LivePassing>>> =
        live.map { result -> result.copy(data = result.data?.filter { it.raceId == raceId }) }
}

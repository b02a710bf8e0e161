/*
 * Runs a race replay for the participantId and raceId navigation arguments, building flows of the
 * race, the compared participants and their replay data, and exposing them as LiveData. The replay
 * clock is _time, a Duration, mirrored in whole seconds by _seconds. seekTo is the only writer of
 * both, and play starts a coroutine that advances them once a second by _zoomLevel seconds until
 * pause cancels it. Streams such as replayData, leaderDistance and replayState recompute whenever
 * the replay data, the elapsed seconds or the race change. positionsAt turns each participant's
 * last passing into a distance and a route point through markerCache. updateMarkers and
 * clearSelection share markerCache's jobs, markers and selection. The constructor launches
 * fetchCyrato refreshes for the followed participants and for the main participant.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import network.processResult
import app.network.NetworkResult
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.TimingLoopType
import race.replay.RaceReplayHelper as MarkerCache
import replaydata.ParticipantId
import replaydata.ReplayData
import replayentries.ReplayParticipant
import app.repository.PassingRepository as ParticipantCyrato
import app.repository.ParticipantRepository
import app.repository.RaceRepository
import java.time.Duration
import javax.inject.Inject

@HiltViewModel
class RaceReplayViewModel @Inject constructor(
    val handle: SavedStateHandle,
    val participantsRepository: ParticipantRepository,
    val livePassingRepository: ParticipantCyrato,
    raceRepository: RaceRepository,
    val markerCache: MarkerCache,
) : BaseViewModel() {
    val participantId: Long
    val raceId: Long

    private val raceFlow: Flow<Race?>
    val race: LiveData<Race?>

    /**
     * Holds the ids being compared, starting with only participantId. participants and the replay
     * data both follow it, and flatMapLatest drops the previous replay request whenever it
     * changes.
     */
    private val participantIds: MutableStateFlow<List<Long>>
    val participants: LiveData<List<Participant>>

    private val replayDuration: Flow<Duration>
    val duration: LiveData<Duration>

    private val _zoomLevel: MutableStateFlow<Int>
    val zoomLevel: LiveData<Int>

    /**
     * Whole seconds of _time, set only in seekTo. elapsed and every position stream derive from
     * this field, not from _time.
     */
    private val _seconds: MutableStateFlow<Int>
    val seconds: LiveData<Int>

    private val elapsedFlow: Flow<Duration>
    val elapsed: LiveData<Duration>

    /**
     * The full-precision replay clock. frame combines this field directly, while the other streams
     * use the truncated seconds.
     */
    private val _time: MutableStateFlow<Duration>
    val frame: LiveData<Triple<Race?, ReplayData, Duration>>
    val replayState: LiveData<Triple<ReplayData, Duration, Race?>>

    // Whether playback jobs should run
    private val _playing: MutableStateFlow<Boolean>
    val playing: LiveData<Boolean>

    private val _selectedParticipant: MutableStateFlow<ReplayParticipant?>
    val selectedParticipantId: LiveData<Long?>
    val hasSelection: LiveData<Boolean>

    /**
     * Holds at most one ticking loop, because startPlaybackLoop cancels the previous one before
     * launching.
     */
    private var playbackJob: Job? = null

    /** The full-screen replay's name for [handle]. */
    val savedStateHandle: SavedStateHandle get() = handle

    private val _focusedParticipantId = MutableStateFlow<Long?>(null)
    /** The participant the full-screen replay's camera follows. */
    val focusedParticipantId: LiveData<Long?> = _focusedParticipantId.asLiveData()

    private val highlightedParticipantIds = MutableStateFlow<List<Long>>(emptyList())

    private val _chartLevel = MutableStateFlow(0)
    /** The full-screen replay's chart level, shifted by its decrease and increase buttons. */
    val chartLevel: LiveData<Int> = _chartLevel.asLiveData()

    /** Each compared participant's place on the course at the elapsed time, with the focused one. */
    val replayData: LiveData<NetworkResult<ReplayMapState>>

    /** The leader's distance (m) at the elapsed time, with the leader's id. */
    val leaderDistance: LiveData<Pair<Float, Long>?>

    init {
        // contains tells a missing key apart from a stored null, so each case throws its own
        // message.
        if (!handle.contains("participantId")) {
            throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
        }
        val participantIdArgument = handle.get<Long>("participantId")
            ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        if (!handle.contains("raceId")) {
            throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
        }
        val raceIdArgument = handle.get<Long>("raceId")
            ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")
        participantId = participantIdArgument
        raceId = raceIdArgument

        // Repeated equal Race emissions do not recompute the combines built on this flow.
        raceFlow = raceRepository.getRace(raceId).asFlow().distinctUntilChanged()
        race = raceFlow.asLiveData()

        val participant = participantsRepository.getParticipant(participantId).asFlow().distinctUntilChanged()
        val raceParticipants = participantsRepository.getParticipantsByRace(raceId).asFlow()
        // The main participant is removed from the race list so that candidates holds it once,
        // first. With race ids 5, 7 and 9 and main 7, the list is 7, 5, 9. A null main participant
        // is dropped by listOfNotNull.
        val otherParticipants = raceParticipants
            .map { participants -> participants.filter { it.id != participantId } }
            .distinctUntilChanged()
        val candidates = combine(participant, otherParticipants) { main, others ->
            listOfNotNull(main) + others
        }

        participantIds = MutableStateFlow(listOf(participantId))
        // The result keeps the order of candidates, not the order of ids.
        participants = combine(participantIds, candidates) { ids, all ->
            all.filter { it.id in ids }
        }.asLiveData()

        val replayData = participantIds.flatMapLatest { ids ->
            livePassingRepository.getReplayData(raceId, ids)
        }
        replayDuration = replayData.map { it.duration }.distinctUntilChanged()
        // Nanoseconds are dropped, so a 90.6 s replay yields 90 s and the slider maximum is whole
        // seconds.
        duration = replayDuration.map { Duration.ofSeconds(it.seconds) }.asLiveData()

        // Sets 64 replay seconds per one-second tick at the start.
        _zoomLevel = MutableStateFlow(64)
        zoomLevel = _zoomLevel.asLiveData()

        _seconds = MutableStateFlow(0)
        seconds = _seconds.asLiveData()

        elapsedFlow = _seconds.map { Duration.ofSeconds(it.toLong()) }
        elapsed = elapsedFlow.asLiveData()

        _time = MutableStateFlow(Duration.ZERO)
        frame = combine(raceFlow, replayData, _time) { currentRace, data, time ->
            Triple(currentRace, data, time)
        }.asLiveData()
        replayState = combine(replayData, elapsedFlow, raceFlow) { data, elapsedTime, currentRace ->
            Triple(data, elapsedTime, currentRace)
        }.distinctUntilChanged().asLiveData()

        _playing = MutableStateFlow(false)
        playing = _playing.asLiveData()

        // The elapsed value is ignored here and serves only as a trigger, so positions recompute
        // every second. positionsAt reads the elapsed time itself with first().
        val positions = combine(replayData, elapsedFlow, raceFlow) { data, _, currentRace -> positionsAt(data, currentRace) }
        // Highlighted ids only trigger a fresh emission and are not used. The result is always a
        // success.
        this.replayData = combine(positions, _focusedParticipantId, highlightedParticipantIds) { items, focused, _ ->
            NetworkResult.success(ReplayMapState(focused, items))
        }.asLiveData()
        // The item farthest along gives the distance and id. The result is null while no
        // participant has a passing up to the elapsed time.
        leaderDistance = positions.map { items -> items.maxByOrNull { it.distance }?.let { it.distance.toFloat() to it.participantId } }.asLiveData()

        _selectedParticipant = MutableStateFlow(null)
        selectedParticipantId = _selectedParticipant.map { it?.id }.asLiveData()
        hasSelection = _selectedParticipant.map { it != null }.asLiveData()

        // Separate launches let the two refreshes run concurrently.
        viewModelScope.launch {
            refreshParticipants(raceId)
        }

        viewModelScope.launch {
            refreshParticipant(participantId)
        }
    }

    suspend fun refreshParticipants(raceId: Long) {
        // Refreshes each followed participant one after another, so one slow fetch delays the
        // rest.
        val participants = participantsRepository.getFollowedParticipantsByRace(raceId)
        for (participant in participants) {
            refreshParticipant(participant.id)
        }
    }

    // Distance covered for the given passing at the current elapsed time, capped at the race distance
    suspend fun computeDistance(passing: ReplayPassing): Pair<Double, Duration> {
        // With no race the result is zero at time zero. A null race distance becomes 0.0, and
        // minOf then caps every distance at 0.
        val race = raceFlow.firstOrNull() ?: return Pair(0.0, Duration.ZERO)
        val raceDistance = race.distance ?: 0.0
        // A finish passing reports the full race distance at the passing's own time, not at the
        // elapsed time.
        if (passing.type == TimingLoopType.FINISH) {
            return Pair(raceDistance, passing.time)
        }

        val elapsedTime = elapsedFlow.first()
        // Example: elapsed 600 s, passing at 540 s, speed 4.5 and loop distance 2000 give 60 × 4.5
        // + 2000 = 2270, capped at the race distance. maxOf keeps a passing later than the elapsed
        // time from going negative.
        val secondsSincePassing = maxOf(0L, elapsedTime.minus(passing.time).toSeconds())
        val loop = race.timingLoops.firstOrNull { it.id == passing.timingLoopId }
        val loopDistance = loop?.distance ?: 0.0
        val distance = minOf(secondsSincePassing * passing.speed + loopDistance, raceDistance)

        return Pair(distance, elapsedTime)
    }

    fun cancelPlaybackLoop() {
        // Clearing the reference makes a repeated call a no-op, since ?. skips the cancel.
        playbackJob?.cancel()
        playbackJob = null
    }

    fun pause() {
        // The flag drops before the loop is cancelled, so observers see the paused state at once.
        _playing.value = false
        cancelPlaybackLoop()
    }

    fun play() {
        _playing.value = true
        startPlaybackLoop()
    }

    fun updateMarkers(
        context: Context,
        replayData: ReplayData,
        focusedParticipantId: Long,
        focusedColor: Int,
        colors: LinkedHashMap<Long, Int>,
    ) {
        val participants = replayData.participants
        markerCache.retain(participants.map { ParticipantId(it.id) })

        val lastIndex = participants.lastIndex
        participants.forEachIndexed { index, participant ->
            val isFocused = participant.id == focusedParticipantId
            // The focused marker is lifted above everyone. With three participants and none
            // focused, indices 0, 1 and 2 get z-index 2, 1 and 0. A focused participant gets 12.
            val zIndex = if (isFocused) lastIndex + 10 else lastIndex - index
            // A participant missing from colors is drawn black.
            val color = if (isFocused) focusedColor else colors[participant.id] ?: Color.BLACK
            val route = replayData.race?.route ?: emptyList()
            val replayDuration = replayData.duration
            val isCompared = participants.any { it.id == participant.id }

            // Participants without cyrato get no animation job.
            if (participant.cyrato.isNotEmpty()) {
                val jobs = markerCache.jobs
                // The old animation is cancelled and removed before a new one starts, so jobs
                // holds at most one running job per participant.
                jobs[ParticipantId(participant.id)]?.cancel()
                jobs.remove(ParticipantId(participant.id))
                val job = viewModelScope.launch {
                    markerCache.animate(
                        this@RaceReplayViewModel,
                        context,
                        zIndex,
                        route,
                        participant,
                        color,
                        replayDuration,
                        isCompared,
                    )
                }
                jobs[ParticipantId(participant.id)] = job
            }
        }
    }

    suspend fun refreshParticipant(participantId: Long) {
        livePassingRepository.fetchCyrato(participantId).processResult()
    }

    fun seekTo(time: Duration) {
        // Never past the end (a tick of the zoom level may overshoot it): play then starts over.
        _time.value = duration.value?.let { minOf(time, it) } ?: time
        // toSeconds truncates, so 12.9 s shows as 12.
        _seconds.value = _time.value.toSeconds().toInt()
    }

    /** Each participant at its distance along [race]'s course by its last passing up to the elapsed time. */
    private suspend fun positionsAt(data: ReplayData, race: Race?): List<ReplayMapItem> {
        // Without a race distance there are no positions and the map gets no items.
        val raceDistance = race?.distance ?: return emptyList()
        val route = data.race?.route.orEmpty()
        val elapsedTime = elapsedFlow.first()
        return data.participants.mapNotNull { participant ->
            val passing = participant.cyrato.lastOrNull { it.time <= elapsedTime } ?: return@mapNotNull null
            val (distance, _) = computeDistance(passing)
            // The fraction of the course is distance over race distance; 2270 of 10000 gives
            // 0.227. A participant counts as finished once the capped distance reaches the race
            // distance.
            ReplayMapItem(participant.id, markerCache.pointAt(route, distance / raceDistance), distance, distance >= raceDistance)
        }
    }

    /**
     * Reads the StateFlow directly, so there is no null case to handle.
     */
    fun playPause() = if (_playing.value) pause() else play()

    fun updateFocusParticipant(participantId: Long?) {
        _focusedParticipantId.value = participantId
    }

    fun updateHighlightedParticipants(participantIds: List<Long>) {
        highlightedParticipantIds.value = participantIds
    }

    /** The next playback speed (replay seconds a tick): doubled, back to 1 after 256. */
    fun updatePlaybackSpeed() {
        // Cycles 64, 128, 256, 1, 2, and so on; any value at or above 256 wraps to 1.
        _zoomLevel.value = if (_zoomLevel.value >= 256) 1 else _zoomLevel.value * 2
    }

    fun shiftChartLevels(delta: Int) {
        // Clamped at 0, so level 1 with delta −3 becomes 0.
        _chartLevel.value = maxOf(0, _chartLevel.value + delta)
    }

    fun decreaseZoom(): Int {
        // Integer halving with a floor of 1: 256 becomes 128, while 1 stays 1.
        val zoom = maxOf(_zoomLevel.value / 2, 1)
        _zoomLevel.value = zoom
        return zoom
    }

    fun increaseZoom(): Int {
        val zoom = minOf(_zoomLevel.value * 2, 256)
        _zoomLevel.value = zoom
        return zoom
    }

    fun startPlaybackLoop() {
        cancelPlaybackLoop()

        // Restart from the beginning when the end has been reached
        if (_time.value == duration.value) {
            seekTo(Duration.ZERO)
        }

        playbackJob =
            viewModelScope.launch(Dispatchers.Default) {
                while (true) {
                    delay(1000)
                    seekTo(_time.value.plusSeconds(_zoomLevel.value.toLong()))
                }
            }
    }

    fun clearSelection(fallbackId: Long?) {
        // The previously selected marker's z-index is reset to 700 before the selection is
        // dropped.
        val selected = markerCache.selected
        val markers = markerCache.markers
        if (selected != null) {
            markers[selected]?.setZIndex(700f)
        }
        markerCache.selected = null

        // The selected participant is written only while the LiveData shows a selection.
        if (selectedParticipantId.value != null) {
            _selectedParticipant.value = null
        }
    }
}

package nu.veldezo.event_core.feature.tracking

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.cyrato.sync.LiveTrackingRefresher as BluetoothSource
import app.cyrato.sync.LiveTrackingUpdater as Clock
import app.cyrato.sync.PassingUploader as LocationSource
import app.cyrato.sync.PassingTimeRecorder as TimingLoopRepository
import app.cyrato.sync.PassingTimeUploader as TrackerSource
import liveevent.MutableLiveEvent
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import livedata.combine
import kotlinx.coroutines.Job as x1_2
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.shared.data.model.NetworkError
import app.repository.GpsSessionRepository as GpsLiveTrackingRepository
import app.repository.ParticipantRepository as ParticipantsRepository
import app.repository.RaceRepository
import tracking.TimingEvent
import app.tracking.SenderHolder as TrackingSettings
import app.tracking.TimerState
import app.tracking.GpsTrackingState
import app.tracking.GpsTrackingFunction
import app.util.StateTuple
import androidx.lifecycle.LiveData

class GpsTrackingViewModel @Inject constructor(
    @JvmField val participantsRepository: ParticipantsRepository,
    @JvmField val raceRepository: RaceRepository,
    val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    private val timingLoopRepository: TimingLoopRepository,
    val locationSource: LocationSource,
    val trackerSource: TrackerSource,
    val bluetoothSource: BluetoothSource,
    val clock: Clock,
    @JvmField val settings: TrackingSettings,
) : BaseViewModel() {

    var lastLocation: Location? = null

    @JvmField
    var marker: com.google.android.gms.maps.model.Circle? = null

    @JvmField
    var trackingJob: x1_2? = null

    /** True while a GPS call (start, pause, resume, stop) runs. */
    val loading = MutableLiveData(false)

    private val selectedParticipant = MutableLiveData<Participant?>(null)

    /**
     * A null participant gives a null id and race id, which are passed on to the repositories.
     */
    private val participantId = selectedParticipant.map { it?.id }

    private val raceId = selectedParticipant.map { it?.raceId }

    private val liveTrackingState = gpsLiveTrackingRepository.liveTrackingState()

    val race = raceId.switchMap { lookUp<Race>(0, it) }

    /**
     * Equal participant values are not re-emitted, so status is not recomputed for identical data.
     */
    val participant = participantId.switchMap { lookUp<Participant>(1, it) }
        .distinctUntilChanged()

    /** The race (kind 0) or the participant (kind 1) of [id], as [GpsTrackingFunction] looks it up; none while no id is given. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> lookUp(kind: Int, id: Long?) = (id?.let(GpsTrackingFunction(this, kind)) ?: MutableLiveData<T?>(null)) as LiveData<T?>

    private val _timingEvents = MutableLiveEvent<TimingEvent>()
    val timingEvents = _timingEvents

    /**
     * Recomputed when any of the four sources changes; equal results are dropped.
     */
    val status = combine(networkStatus, participant, race, liveTrackingState)
        .map { gpsLiveTrackingRepository.statusOf(it) }
        .distinctUntilChanged()

    /**
     * True only when both a race and a status are present.
     */
    val canRecord = combine(race, status).map { it.first != null && it.second != null }

    private val _triggerLive = MutableLiveData<GpsRecorderStatus?>()
    val triggerLive = _triggerLive

    val canTrack = triggerLive.map {
        // Only LIVE_TRACKING allows tracking; null and every other status give false.
        when (it) {
            GpsRecorderStatus.LIVE_TRACKING -> true
            else -> false
        }
    }

    fun recordPassing(
        participant: Participant,
        race: Race,
        loop: TimingLoop,
        timer: ZonedDateTime,
        type: GpsTrackingService.Type,
        passingCallback: () -> Unit,
    ) {
        viewModelScope.launch {
            timingLoopRepository.recordPassing(participant, race, loop, timer, type)
            // Runs only after the repository call has completed.
            passingCallback()
        }
    }

    fun onTimingEvent(event: TimingEvent) {
        // The event is dropped without recording if there is no participant, race or timing loop.
        val participant = participant.value ?: return
        val race = race.value ?: return
        val timingLoop = race.timingLoops.firstOrNull() ?: return

        // The participant, race and loop are read before launching, so the event is recorded
        // against the values current when it arrived.
        viewModelScope.launch {
            timingLoopRepository.recordEvent(participant, race, timingLoop, event)
        }
    }

    /** Starts the GPS session of the profile's participant: its start passing goes to the server first. */
    suspend fun syncPassingTimes(onError: (NetworkError) -> Unit) = locationSource.syncPassingTimes(onError)

    /** Pauses the GPS session of the profile's participant at a passing sent to the server. */
    suspend fun recordPassingTime(onError: (NetworkError) -> Unit) = timingLoopRepository.recordPassingTime(onError)

    /** Ends the GPS session of the profile's participant at a passing sent to the server. */
    suspend fun submitPassingTime(onError: (NetworkError) -> Unit) = trackerSource.submitPassingTime(onError)

    /**
     * The GPS controls' state from the loading flag, the participant, its race and the GPS session
     * ([GpsTrackingFunction]); each state starts its own job ([app.tracking.ParticipantSyncContinuation]).
     */
    @Suppress("UNCHECKED_CAST")
    val position = combine(loading, participant, race, liveTrackingState)
        .map { StateTuple(it[0], it[1], it[2], it[3]) }
        .map(GpsTrackingFunction(this, 2)) as LiveData<GpsTrackingState>

    /** Whether the disabled-GPS popup may show (set with each started state). */
    @JvmField
    val pendingUpdates = MutableLiveData<Boolean>()

    /** The participant whose GPS session this screen controls (the profile's, in the selected race), or none. */
    fun selectParticipant(participant: Participant?) {
        selectedParticipant.value = participant
    }

    /** The analytics of the GPS calls. */
    val analytics get() = settings

    /** The GPS session repository, as the restart reads it. */
    val gpsSessionRepository get() = gpsLiveTrackingRepository

    fun prepareTracking() {
        loading.value = true
    }

    fun finishTracking() {
        loading.value = false
    }

    /** What the GPS timer shows, such as the countdown to the race's start ([app.tracking.Countdown]). */
    @JvmField
    val trigger = MutableLiveData<TimerState>()

    /**
     * What runs once the start passing of [participant] is recorded: the participant becomes the one this screen
     * tracks, then [startAction] runs.
     */
    fun trackingStart(participant: Participant, startAction: () -> Unit): () -> Unit = {
        selectedParticipant.value = participant
        startAction()
    }
}

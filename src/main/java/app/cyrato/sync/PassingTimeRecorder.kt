package app.cyrato.sync

import app.repository.GpsSessionRepository
import app.repository.ParticipantRepository
import app.repository.PassingRepository
import app.repository.ProfileRepository
import app.dispatch2.GpsLiveTrackingSession
import java.time.ZonedDateTime
import kotlinx.coroutines.coroutineScope
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing
import kotlin.reflect.jvm.internal.impl.types.c_2
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import tracking.TimingEvent

class PassingTimeRecorder(
    private val passingRepository: PassingRepository,
    private val gpsLiveTrackingRepository: GpsSessionRepository,
    private val participantsRepository: ParticipantRepository,
    private val profileRepository: ProfileRepository,
) {
    suspend fun recordPassingTime(
        onError: (error: NetworkError) -> Unit,
    ) {
        // With no loaded profile or participant, nothing is sent and onError is not called.
        val participantId = profileRepository.loadProfileOnce()?.participant?.id ?: return

        val response = participantsRepository.updateParticipant(
            participantId,
            mapOf("passing_time" to c_2.z())
        )

        when (response.status) {
            Status.SUCCESS -> {
                // The session is paused only after the server accepts the update, and its data is
                // kept.
                gpsLiveTrackingRepository.pauseSession()
            }

            Status.ERROR -> {
                // A null error is not reported. In both cases the cyrato re-sync below is
                // skipped.
                response.error?.let { onError.invoke(it) }
                return
            }
        }

        // Only cyrato are reloaded here. Participant data is not.
        coroutineScope {
            // Sync cyrato
            passingRepository.load().unwrap()
        }
    }

    /**
     * Starts the GPS session of [participant] at [timingLoop]: the passing at [passingTime] is sent
     * as the participant's first, and only once the server accepts it is the session stored,
     * started, with that passing as its last.
     */
    suspend fun recordPassing(
        participant: Participant,
        race: Race,
        timingLoop: TimingLoop,
        passingTime: ZonedDateTime,
        type: GpsTrackingService.Type,
    ) = participantsRepository.recordPassing(participant.id, passingTime, reset = true, end = false).also {
        if (it.status == Status.SUCCESS) {
            val lastPassing = LastGpsPassing(timingLoop, passingTime, timingLoop.distance)
            gpsLiveTrackingRepository.gpsLiveTrackingSessionDao.insertSession(
                GpsLiveTrackingSession(race.id, participant.id, race, lastPassing, type, GpsSessionState.Started)
            )
        }
    }

    /** Records [participant]'s passing at [timingLoop] now and, once it is recorded, tells [event] its time. */
    suspend fun recordEvent(participant: Participant, race: Race, timingLoop: TimingLoop, event: TimingEvent) {
        val now = ZonedDateTime.now()
        if (recordPassing(participant, race, timingLoop, now, GpsTrackingService.Type.TIMELINE).status == Status.SUCCESS) {
            event.onRecorded(now)
        }
    }
}

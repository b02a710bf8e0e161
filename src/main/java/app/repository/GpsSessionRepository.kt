package app.repository

import nu.veldezo.event_core.feature.tracking.GpsRecorderStatus
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Participant
import app.dispatch2.GpsLiveTrackingSession
import androidx.lifecycle.asLiveData
import app.dao.GpsSessionDao
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.gps_tracking.LastGpsPassing

class GpsSessionRepository(
    val gpsLiveTrackingSessionDao: GpsSessionDao,
) {
    /**
     * Removes every stored session, after which pause and resume write nothing.
     */
    suspend fun clear() = gpsLiveTrackingSessionDao.deleteAll()

    /** The session DAO, as the session start writes through it. */
    val dao get() = gpsLiveTrackingSessionDao

    /** The stored session, if one runs. */
    suspend fun currentSession() = getSession()

    fun observeSession() = gpsLiveTrackingSessionDao.observeSession()

    suspend fun getSession() = gpsLiveTrackingSessionDao.getSession()

    // Only an existing session changes state; without one nothing is written
    suspend fun pause() {
        val session = getSession()
        if (session != null) {
            // copy keeps every other session field; only state changes.
            gpsLiveTrackingSessionDao.update(session.copy(state = GpsSessionState.Paused))
        }
    }

    /**
     * Mirrors pause: with no stored session nothing is written.
     */
    suspend fun resume() {
        val session = getSession()
        if (session != null) {
            gpsLiveTrackingSessionDao.update(session.copy(state = GpsSessionState.Started))
        }
    }

    /** The session's start, as the sync jobs call it: the stored session goes on tracking. */
    suspend fun startSession() = resume()

    /** The session's pause, as the sync jobs call it. */
    suspend fun pauseSession() = pause()

    /** Keeps [passing] as the stored session's last passing (the GPS tracking service's progress); none stored, nothing written. */
    suspend fun savePassing(passing: LastGpsPassing) {
        val session = getSession() ?: return
        gpsLiveTrackingSessionDao.update(GpsLiveTrackingSession.copy(session, passing, session.state, 55))
    }

    /** Ends the session: nothing stays stored. */
    suspend fun deleteAll() = clear()

    /** The running GPS tracking session as LiveData; null when none runs. */
    fun observeTracking() = observeSession().asLiveData()

    /** The running GPS session as LiveData, as the GPS tracking screen reads it. */
    fun liveTrackingState() = observeTracking()

    /**
     * The recording status from the latest network state, participant, race and session, in that
     * order; null until a participant and a race are known.
     */
    fun statusOf(values: List<Any?>): GpsRecorderStatus? {
        val participant = values[1] as Participant? ?: return null
        val race = values[2] as Race? ?: return null
        val session = (values[3] as GpsLiveTrackingSession?)?.takeIf { it.participantId == participant.id }
        return when {
            values[0] == false -> GpsRecorderStatus.OFFLINE
            session?.state == GpsSessionState.Started -> GpsRecorderStatus.LIVE_TRACKING
            session != null -> GpsRecorderStatus.PAUSED
            participant.state == ParticipantState.FINISHED -> GpsRecorderStatus.FINISHED
            !race.hasGpsTimelines -> GpsRecorderStatus.UNAVAILABLE
            else -> GpsRecorderStatus.READY
        }
    }
}

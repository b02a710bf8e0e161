/*
 * Follows a GPS live-tracking session for the profile's participant through the passing jobs,
 * against the test graph. Before each test the profile is refreshed and linked to participant
 * 1004, event 102 is selected, and a Paused TIMELINE session is stored for that event's single
 * race. Each job reports failures through a lambda into the shared errors list. The first test
 * runs upload, record, refresh and submit in that order and checks the session and participant
 * state after each step. The second checks that refused uploads leave the session Paused and that
 * without a profile nothing is sent.
 */
package app.cyrato.sync

import app.preferences.PreferenceHolder
import app.repository.StandInGraph
import app.dispatch2.GpsLiveTrackingSession
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing
import nu.veldezo.shared.data.model.NetworkError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PassingSyncTest {
    private val graph = StandInGraph()
    private val passings = graph.passingRepository
    private val sessions = graph.gpsSessionRepository
    private val participants = graph.participantRepository
    private val profiles = graph.profileRepository
    /**
     * Collects every NetworkError the jobs report, so the tests can check the codes or that none
     * came.
     */
    private val errors = ArrayList<NetworkError>()

    @Before
    fun linkProfileToParticipant() = runBlocking {
        // The device's profile is linked to Chris (1004, Coastal Bike Tour, not started yet).
        profiles.refreshProfile()
        profiles.updateEventSettings(mapOf("participant_id" to 1004))
        PreferenceHolder.eventId = 102
        // single() requires event 102 to have exactly one race, and the session is bound to it.
        val race = graph.component.raceRepository.get().let { it as app.repository.RaceRepository }.raceApi.getRaces(102).single()
        sessions.gpsLiveTrackingSessionDao.insertSession(
            GpsLiveTrackingSession(1, 1004, race, LastGpsPassing(null, null, null), GpsTrackingService.Type.TIMELINE, GpsSessionState.Paused)
        )
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun startPassingPauseAndFinishOfTheProfilesParticipant() = runBlocking {
        PassingUploader(passings, sessions, participants, profiles).syncPassingTimes { errors += it }
        assertEquals(GpsSessionState.Started, sessions.getSession()!!.state)
        // The server recorded the start; the participant is on the course and its passing is live.
        assertEquals(ParticipantState.DURING, participants.participantDao.getParticipantById(1004)!!.state)
        // syncLiveCyrato lists the participants whose passing is live, here only 1004.
        assertEquals(listOf(1004L), passings.syncLiveCyrato().data!!.map { it.participantId })

        // Recording a passing pauses the session, and the server then holds two passings for 1004.
        PassingTimeRecorder(passings, sessions, participants, profiles).recordPassingTime { errors += it }
        assertEquals(GpsSessionState.Paused, sessions.getSession()!!.state)
        assertEquals(2, passings.load().data!!.count { it.participantId == 1004L })

        // Refreshing participant 1004 starts the session again before the last submit.
        LiveTrackingRefresher(sessions, participants).refreshParticipant(1004)
        assertEquals(GpsSessionState.Started, sessions.getSession()!!.state)

        PassingTimeUploader(passings, sessions, participants, profiles).submitPassingTime { errors += it }
        // The third passing is the race's finish: the session ends and nobody is on the course.
        assertNull(sessions.getSession())
        assertEquals(ParticipantState.FINISHED, participants.loadParticipant(1004).data!!.state)
        assertTrue(passings.syncLiveCyrato().data!!.isEmpty())
        assertTrue(errors.isEmpty())
    }

    @Test
    fun refusedOrImpossibleUploadsLeaveTheSession() = runBlocking {
        // The participant is not in the selected event: the server refuses and the error is reported.
        PreferenceHolder.eventId = 101
        PassingUploader(passings, sessions, participants, profiles).syncPassingTimes { errors += it }
        PassingTimeUploader(passings, sessions, participants, profiles).submitPassingTime { errors += it }
        // Each of the two jobs reports its own refusal, so one 404 is expected per call.
        assertEquals(listOf(404, 404), errors.map { it.code })
        assertEquals(GpsSessionState.Paused, sessions.getSession()!!.state)

        // Without a profile nothing is sent and nothing reported.
        profiles.clearProfile()
        PreferenceHolder.eventId = 102
        PassingTimeRecorder(passings, sessions, participants, profiles).recordPassingTime { errors += it }
        // The count stays at the two errors from above, so the recorder reported nothing new.
        assertEquals(2, errors.size)
        // No passing was stored for the recording made without a profile.
        assertTrue(passings.load().data!!.isEmpty())
    }
}

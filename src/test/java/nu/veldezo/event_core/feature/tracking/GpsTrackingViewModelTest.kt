/*
 * Runs GpsTrackingViewModel through a whole GPS session for the participant linked to the device's
 * profile, with every repository taken from one StandInGraph. The view model and the assertions
 * share that graph, so the session and participant states the view model writes are read straight
 * back from gpsSessionRepository and participantRepository. The @Before step links the profile to
 * participant 1004 and sets the event id before any passing is recorded. record then calls
 * recordPassing and pumps the main looper until the dismiss callback fires. The lifecycle test
 * depends on call order: the recorded passing starts the session, recordPassingTime pauses it,
 * syncPassingTimes resumes it and submitPassingTime ends it.
 */
package nu.veldezo.event_core.feature.tracking

import app.cyrato.sync.LiveTrackingRefresher
import app.cyrato.sync.LiveTrackingUpdater
import app.cyrato.sync.PassingTimeRecorder
import app.cyrato.sync.PassingTimeUploader
import app.cyrato.sync.PassingUploader
import app.preferences.PreferenceHolder
import app.repository.StandInGraph
import app.tracking.SenderHolder
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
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
class GpsTrackingViewModelTest {
    /**
     * One graph per test instance; its repositories feed both the view model and the assertions,
     * and tearDown closes it.
     */
    private val graph = StandInGraph()
    private val sessions = graph.gpsSessionRepository
    private val participants = graph.participantRepository
    /**
     * Collects each NetworkError that the view model's error callbacks report; the lifecycle test
     * expects the list to stay empty.
     */
    private val errors = ArrayList<NetworkError>()

    /** Built as SwitchingProvider's case 17 builds it. */
    private val viewModel = graph.run {
        GpsTrackingViewModel(
            participantRepository, component.raceRepositoryProvider.get(), gpsSessionRepository,
            PassingTimeRecorder(passingRepository, gpsSessionRepository, participantRepository, profileRepository),
            PassingUploader(passingRepository, gpsSessionRepository, participantRepository, profileRepository),
            PassingTimeUploader(passingRepository, gpsSessionRepository, participantRepository, profileRepository),
            LiveTrackingRefresher(gpsSessionRepository, participantRepository),
            LiveTrackingUpdater(gpsSessionRepository, participantRepository),
            SenderHolder(component.analyticsProvider.get()),
        )
    }
    /**
     * Event 102's race as the race API returns it, fetched while the test is constructed; single()
     * fails the test unless exactly one race comes back. record passes its id and first timing
     * loop to the view model.
     */
    private val race = runBlocking { graph.component.raceRepositoryProvider.get().raceApi.getRaces(102).single() }

    @Before
    fun linkProfileToParticipant() = runBlocking {
        // The device's profile is linked to Chris (1004, Tour 120K, not started yet).
        graph.profileRepository.refreshProfile()
        // Links the profile to participant 1004 through the event settings map, after
        // refreshProfile has loaded the profile.
        graph.profileRepository.updateEventSettings(mapOf("participant_id" to 1004))
        // The event id is global preference state, so each test sets it here before the view model
        // reads it.
        PreferenceHolder.eventId = 102
    }

    @After
    fun tearDown() = graph.close()

    /**
     * Returns whether the dismiss callback fired within 10 s. It also returns true when the server
     * refuses the passing, so the tests check the stored session to see the outcome.
     */
    private fun record(participantId: Long): Boolean {
        var dismissed = false
        viewModel.recordPassing(Participant(participantId, raceId = race.id), race, race.timingLoops.first(), ZonedDateTime.now(), GpsTrackingService.Type.TIMELINE) { dismissed = true }
        val deadline = System.currentTimeMillis() + 10_000
        while (!dismissed && System.currentTimeMillis() < deadline) {
            // The callback runs on the main looper, so the looper must be idled for it to fire;
            // the short sleep lets work on other threads move on between rounds.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return dismissed
    }

    @Test
    fun theProfilesParticipantStartsPausesResumesAndEndsItsGpsSession() = runBlocking {
        assertTrue(record(1004))
        // The start passing is on the server and the session runs from the race's first loop.
        val session = sessions.getSession()!!
        assertEquals(GpsSessionState.Started, session.state)
        assertEquals(306L, session.lastPassing.loop!!.id)
        assertEquals(ParticipantState.DURING, participants.loadParticipant(1004).data!!.state)

        // Each call below changes the session state that the next assertion reads: pause, resume,
        // then end with the participant finished.
        viewModel.recordPassingTime { errors += it }
        assertEquals(GpsSessionState.Paused, sessions.getSession()!!.state)
        viewModel.syncPassingTimes { errors += it }
        assertEquals(GpsSessionState.Started, sessions.getSession()!!.state)

        viewModel.submitPassingTime { errors += it }
        assertNull(sessions.getSession())
        assertEquals(ParticipantState.FINISHED, participants.loadParticipant(1004).data!!.state)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aPassingTheServerRefusesStartsNoSession() = runBlocking {
        // The dialog is still dismissed, but nothing is stored for an unknown participant.
        assertTrue(record(9999))
        // For the unknown participant 9999 only the missing session shows that the passing was
        // refused.
        assertNull(sessions.getSession())
    }
}

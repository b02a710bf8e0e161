package nu.veldezo.event_core.feature.tracking

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.preferences.PreferenceHolder
import app.repository.GpsSessionRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.tracking.Countdown
import app.tracking.gpsTrackingRefresher
import app.tracking.gpsTrackingStarter
import app.tracking.gpsTrackingStopper
import app.tracking.gpsTrackingUpdater
import app.tracking.timelineSubmitTask
import app.tracking.trackingCountdownTask
import events.tracx.courseduduc.CourseduducApp
import events.tracx.courseduduc.R
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.shared.data.model.NetworkError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.ScreenRun

/**
 * GPS self-tracking (job 47) through the GpsTrackingViewModel that the tracking tab creates, from the program's
 * start: the device's profile is linked to Chris (1004, Tour 120K of event 102, not started yet).
 */
@RunWith(RobolectricTestRunner::class)
class GpsSelfTrackingTest {
    private val run = ScreenRun()
    private val component get() = (ScreenRun.application as CourseduducApp).generatedComponent() as AppComponent
    private val participants get() = component.participantRepository.get() as ParticipantRepository
    private val sessions get() = component.gpsSessionRepository.get() as GpsSessionRepository
    private val errors = ArrayList<NetworkError>()
    private lateinit var gps: GpsTrackingViewModel

    @Before
    fun openTheTrackingTab() = runBlocking {
        val profiles = component.profileRepository.get() as ProfileRepository
        profiles.refreshProfile()
        profiles.updateEventSettings(mapOf("participant_id" to 1004))
        PreferenceHolder.eventId = 102
        val main = run.launch()
        main.binding.bottomNav.selectedItemId = R.id.tracking
        run.settle()
        gps = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<TrackingMapFragment>().single().gpsViewModel
    }

    @After
    fun tearDown() = run.close()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun chris() = runBlocking { participants.loadParticipant(1004).data!! }
    private val race get() = runBlocking { (component.raceRepository.get() as RaceRepository).raceApi.getRaces(102).single() }

    /** Starts Chris's GPS session at the race's first loop, as the start button's chain does. */
    private fun start() {
        var started = false
        runBlocking { gps.gpsTrackingStarter(chris(), race, race.timingLoops.first()) { started = true } }
        waitFor { started }
        assertTrue(started)
    }

    @Test
    fun theCountdownToTheRaceRunsThenTheStartRecordsAPassingAndStartsTheSession() {
        val job = gps.viewModelScope.launch { gps.trackingCountdownTask(this, ZonedDateTime.now().plusSeconds(90)) }
        waitFor { gps.trigger.value != null }
        val left = (gps.trigger.value as Countdown).duration
        assertTrue(left.seconds in 85..90)
        job.cancel()

        start()
        assertEquals(GpsSessionState.Started, runBlocking { sessions.getSession() }!!.state)
        assertEquals(ParticipantState.DURING, chris().state)
        assertEquals(false, gps.loading.value)
    }

    @Test
    fun pauseThenResumeTheSession() {
        start()
        runBlocking { gps.gpsTrackingUpdater { errors += it } }
        assertEquals(GpsSessionState.Paused, runBlocking { sessions.getSession() }!!.state)
        runBlocking { gps.gpsTrackingRefresher { errors += it } }
        assertEquals(GpsSessionState.Started, runBlocking { sessions.getSession() }!!.state)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun stopEndsTheSessionAtTheFinish() {
        start()
        runBlocking { gps.gpsTrackingStopper { errors += it } }
        assertNull(runBlocking { sessions.getSession() })
        assertEquals(ParticipantState.FINISHED, chris().state)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aSecondStartConflictsOnTheServerUnlessItOverrides() {
        start()
        var conflict = false
        var restarted = false
        val loop = race.timingLoops.first()
        gps.timelineSubmitTask(chris(), ZonedDateTime.now(), false, race, loop, {}, { conflict = true }, { errors += it })
        waitFor { conflict }
        assertTrue(conflict)

        gps.timelineSubmitTask(chris(), ZonedDateTime.now(), true, race, loop, { restarted = true }, { conflict = false }, { errors += it })
        waitFor { restarted }
        assertTrue(restarted && conflict && errors.isEmpty())
    }
}

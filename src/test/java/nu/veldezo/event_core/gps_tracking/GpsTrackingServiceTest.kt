/*
 * Checks GpsTrackingService as the app starts it while a GPS session is stored, using the launched
 * app's own component. startedSession writes a Started session for participant 1002 at race 201's
 * first loop straight into the session DAO, and must run before launch so the app finds the
 * session and starts the service. The test then grants the location permission, enables the GPS
 * provider, builds the service from the captured start intent and feeds it locations. The passings
 * the service records are read back from the participant and from the session. Without the
 * permission, the service stops itself without entering the foreground.
 */
package nu.veldezo.event_core.gps_tracking

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import app.di2.AppComponent
import app.dispatch2.GpsLiveTrackingSession
import app.repository.GpsSessionRepository
import app.repository.ParticipantRepository
import app.repository.RaceRepository
import events.tracx.courseduduc.CourseduducApp
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Race
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.ScreenRun

/** The GPS tracking service, started by the program while a GPS session is stored, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GpsTrackingServiceTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    private val app get() = ScreenRun.application
    /**
     * These getters re-read the running application's component on each access, so they see the
     * graph of the app that run launched.
     */
    private val component get() = (app as CourseduducApp).generatedComponent() as AppComponent
    private val sessions get() = component.gpsSessionRepository.get() as GpsSessionRepository
    private val participants get() = component.participantRepository.get() as ParticipantRepository

    /** Bram (1002, Marathon 42K) has passed the start; his session is started there. */
    private fun startedSession(): Race = runBlocking {
        // refreshRaceConfig loads race 201 with its timing loops; the first loop is the start.
        val race = (component.raceRepository.get() as RaceRepository).refreshRaceConfig(201).data!!
        val start = race.timingLoops.first()
        sessions.gpsLiveTrackingSessionDao.insertSession(
            GpsLiveTrackingSession(1, 1002, race, LastGpsPassing(start, ZonedDateTime.now(), 0.0), GpsTrackingService.Type.DISTANCE, GpsSessionState.Started)
        )
        race
    }

    /**
     * Builds a GPS fix at the given latitude on a fixed longitude, with elapsedRealtimeNanos taken
     * from the same millisecond time so that both clocks of the fix agree.
     */
    private fun at(latitude: Double, time: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        longitude = 4.88
        this.time = time
        elapsedRealtimeNanos = time * 1_000_000
    }

    @Test
    fun theServiceRecordsTheLoopsTheParticipantReachesOnTheServer() {
        startedSession()
        val main = run.launch()
        // The program starts the service for the stored session.
        val started = shadowOf(app).nextStartedService
        assertEquals(GpsTrackingService::class.java.name, started.component!!.className)

        // The permission and the provider are set after launch but before the service is built, so
        // its start command finds both.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Creates the service and runs its start command with the captured intent.
        val service = Robolectric.buildService(GpsTrackingService::class.java, started).create().startCommand(0, 1).get()
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        val now = System.currentTimeMillis()
        // 25 km north: past the half way loop (21,097 m), short of the finish.
        locations.simulateLocation(at(52.36, now))
        // The second fix comes a minute after the first, in both wall and elapsed time.
        locations.simulateLocation(at(52.5848, now + 60_000))
        // Settling lets the recorded passing reach the server before it is read back.
        run.settle()

        val passings = runBlocking { participants.fetchParticipant(1002).data!!.cyrato }
        // The start comes from the stored session; the half way passing was recorded by the
        // service.
        assertEquals(listOf("Start", "Half way"), passings.map { it.timelineName })
        val session = runBlocking { sessions.getSession()!! }
        assertEquals("Half way", session.lastPassing.loop!!.name)
        // Over 24,000 m means the session holds the distance of the fix, not the half way loop's
        // own distance.
        assertTrue(session.lastPassing.distance!! > 24_000)
        // The service keeps running after recording.
        assertTrue(!shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun withoutTheLocationPermissionTheServiceStops() {
        // No permission is granted here, and the plain intent is all the service gets.
        val service = Robolectric.buildService(GpsTrackingService::class.java, Intent(app, GpsTrackingService::class.java))
            .create().startCommand(0, 1).get()

        assertTrue(shadowOf(service).isStoppedBySelf)
        // Not put in the foreground first: Android 14 refuses a location service without the permission.
        assertNull(shadowOf(service).lastForegroundNotification)
    }
}

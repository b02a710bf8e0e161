/*
 * Runs the whole app and works the tracking tab's GPS controls as a user would. ScreenRun launches
 * MainActivity, and the getters reach repositories through the application's generated component.
 * The before hook links the stored profile to participant 1004 and selects event 102. openTracking
 * opens the tab, finds the single TrackingMapFragment and waits for the start button. start()
 * clicks it and waits for a Started session. Tests then check the GPS session, the participant's
 * state, the dialogs shown and which view groups are visible. Each step waits on the main looper,
 * because sessions, participant updates and dialogs are all handled there.
 */
package nu.veldezo.event_core.feature.tracking

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.di2.AppComponent
import app.preferences.PreferenceHolder
import app.repository.GpsSessionRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.tracking.Countdown
import app.tracking.Finished
import app.tracking.Started
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.LatLng
import events.tracx.courseduduc.CourseduducApp
import events.tracx.courseduduc.R
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import mapstandin.RecordingMap
import start.ScreenRun

/**
 * Sharing my position from the tracking tab's GPS controls, from the program's start: the device's profile
 * is linked to Chris (1004, Tour 120K of event 102, which has GPS timing loops, not started yet).
 */
@RunWith(RobolectricTestRunner::class)
class GpsSelfTrackingTest {
    /**
     * Launches the app for one test and is closed in tearDown.
     */
    private val run = ScreenRun()
    /**
     * A getter, so each use reads the running application's current component.
     */
    private val component get() = (ScreenRun.application as CourseduducApp).generatedComponent() as AppComponent
    private val participants get() = component.participantRepository.get() as ParticipantRepository
    private val sessions get() = component.gpsSessionRepository.get() as GpsSessionRepository
    private lateinit var main: MainActivity
    private lateinit var map: TrackingMapFragment

    @Before
    fun linkTheProfileToChris() = runBlocking {
        // The profile has to be stored before updateEventSettings can link it, and the event id is
        // set before the activity is launched.
        val profiles = component.profileRepository.get() as ProfileRepository
        profiles.refreshProfile()
        profiles.updateEventSettings(mapOf("participant_id" to 1004))
        PreferenceHolder.eventId = 102
    }

    @After
    fun tearDown() = run.close()

    /** Opens the tracking tab, with the location permission granted or not, until the GPS start is offered. */
    private fun openTracking(granted: Boolean = true) {
        // Both location permissions are granted only when asked; otherwise the start button has to
        // request them.
        if (granted) shadowOf(ScreenRun.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        main = run.launch()
        // Selecting the menu item navigates to the tracking tab; settle lets the navigation
        // finish.
        main.binding.bottomNav.selectedItemId = R.id.tracking
        run.settle()
        // single() fails unless exactly one TrackingMapFragment is among the child fragments of
        // the primary navigation fragment.
        map = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<TrackingMapFragment>().single()
        waitFor { map.binding.start.isVisible && map.binding.gpsTrackingContent.isVisible }
        assertTrue(map.binding.start.isVisible)
    }

    /**
     * Moves the looper clock 100 ms per pass for up to 10 s. It does not assert on timeout, so
     * every caller checks the outcome afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * null when no GPS session is stored.
     */
    private fun session() = runBlocking { sessions.getSession() }
    /**
     * The double-bang fails if participant 1004 cannot be loaded.
     */
    private fun chris() = runBlocking { participants.loadParticipant(1004).data!! }
    /**
     * Takes the newest dialog shown; the cast fails if it is not an AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * The title is read from the appcompat title view, and the double-bang fails if it is absent.
     */
    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    private fun start() {
        map.binding.start.performClick()
        // Waiting on the stored session state and the pause controls together means both the
        // repository and the screen have caught up.
        waitFor { session()?.state == GpsSessionState.Started && map.binding.pauseGroup.isVisible }
        assertEquals(GpsSessionState.Started, session()!!.state)
    }

    @Test
    fun theCountdownToTheRaceRunsThenStartSharesMyPosition() {
        openTracking()
        // Before the start: the countdown to the race (in 2099) and one GPS status, off with its settings.
        waitFor { map.gpsViewModel.trigger.value is Countdown && map.binding.gpsTitle.text.isNotEmpty() }
        val countdown = (map.gpsViewModel.trigger.value as Countdown).duration
        assertTrue(countdown.toDays() > 365)
        // The title starts with the total hours and a colon: a 400-day countdown has 9600 hours,
        // so it starts with "9600:".
        assertTrue(map.binding.gpsTitle.text.startsWith("${countdown.toHours()}:"))
        assertEquals(map.getString(R.string.gps_tracking_countdown_subtitle), map.binding.gpsSubtitle.text.toString())
        // The disabled group shows; the enabled group is hidden.
        assertTrue(map.binding.gpsDisabledGroup.isVisible && !map.binding.gpsEnabledGroup.isVisible)

        start()
        // Starting the session also moves the participant to DURING.
        assertEquals(ParticipantState.DURING, chris().state)
        assertTrue(map.binding.stopGroup.isVisible && !map.binding.start.isVisible)
        // During a session, neither GPS status group is shown.
        assertTrue(!map.binding.gpsDisabledGroup.isVisible && !map.binding.gpsEnabledGroup.isVisible)
        // While racing, the timer shows my race time.
        waitFor { map.gpsViewModel.trigger.value is Started }
        // The title shows the Started trigger's timer text.
        assertEquals((map.gpsViewModel.trigger.value as Started).timerText, map.binding.gpsTitle.text.toString())
    }

    @Test
    fun whileSharingMyPositionTheMapFollowsMyLocation() {
        openTracking()
        // The recording map replaces the fragment's map so its camera moves can be inspected.
        val recording = RecordingMap()
        recording.handTo(map)
        start()
        val locations = shadowOf(ScreenRun.application.getSystemService(LocationManager::class.java))
        val here = LatLng(51.2153, 2.9286)
        // Each recorded camera move is unwrapped and compared with the simulated position.
        val followed = { recording.cameraMoves.any { ObjectWrapper.unwrap<Any>(it) == here } }
        // While I race, the device sends its location each second and my participant's updates keep coming. Each
        // update shows the GPS state again, and the map listens again (the start's own callback stops it once).
        waitFor {
            if (locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty()) {
                runBlocking { participants.refreshParticipant(1004, true) }
            }
            // The fix carries the current elapsed realtime, so it is dated now.
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = here.latitude; longitude = here.longitude; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            followed()
        }
        assertTrue(followed())
    }

    @Test
    fun theProfilesParticipantIsSelectedOnTheMap() {
        openTracking()
        // The marker manager selects participant 1004, the one linked to the profile.
        assertEquals(1004L, map.viewModel.markerManager.selectedId)
    }

    @Test
    fun pauseThenResume() {
        openTracking()
        start()
        map.binding.pause.performClick()
        // Pausing changes both the stored session and the visible controls.
        waitFor { session()?.state == GpsSessionState.Paused && map.binding.resumeGroup.isVisible }
        assertEquals(GpsSessionState.Paused, session()!!.state)

        map.binding.resume.performClick()
        waitFor { session()?.state == GpsSessionState.Started && map.binding.pauseGroup.isVisible }
        assertEquals(GpsSessionState.Started, session()!!.state)
    }

    @Test
    fun stopAsksFirstThenEndsTheRaceAtTheFinish() {
        openTracking()
        start()
        map.binding.stop.performClick()
        // Stop first asks for confirmation; nothing ends until the positive button is clicked.
        assertEquals("Finish your race?", dialog().title())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Ending the race deletes the session, so session() gives null.
        waitFor { session() == null }
        assertNull(session())
        // Finishing moves the participant to FINISHED.
        assertEquals(ParticipantState.FINISHED, chris().state)
        // Once the finished participant is stored here (as its push does), the timer shows the race's result.
        runBlocking { participants.refreshParticipant(1004, true) }
        waitFor { map.gpsViewModel.trigger.value is Finished }
        // The title shows the Finished trigger's timer text.
        assertEquals((map.gpsViewModel.trigger.value as Finished).timerText, map.binding.gpsTitle.text.toString())
    }

    @Test
    fun aStartTheServerAnswersWithAConflictOffersTheRestart() {
        openTracking()
        // Meanwhile another device started Chris on the server; none runs here.
        runBlocking { participants.recordPassing(1004, ZonedDateTime.now(), false, false) }
        // The server's answer to the start is a dialog, not a session.
        map.binding.start.performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals("Already started", dialog().title())
        // No session is stored until the user chooses to restart.
        assertNull(session())

        // Accepting the restart creates a Started session here.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { session()?.state == GpsSessionState.Started }
        assertEquals(GpsSessionState.Started, session()!!.state)
    }

    @Test
    fun onTheCourseWithoutSharingMyPositionThePopupSharesIt() {
        // Chris is already on the course on the server (another device started him), none runs here.
        runBlocking { participants.recordPassing(1004, ZonedDateTime.now(), false, false) }
        // Only fine location is granted; that is enough to reach the popup.
        shadowOf(ScreenRun.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        main = run.launch()
        main.binding.bottomNav.selectedItemId = R.id.tracking
        // The popup appears as soon as the tab opens, so the fragment is looked up only after it
        // shows.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        map = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<TrackingMapFragment>().single()
        assertEquals("You are not sharing your location", dialog().title())
        // With the participant already on the course, the stop controls show instead of start.
        assertTrue(map.binding.stopGroup.isVisible && !map.binding.start.isVisible)

        // Accepting the popup starts sharing in a Started session.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { session()?.state == GpsSessionState.Started }
        assertEquals(GpsSessionState.Started, session()!!.state)
    }

    @Test
    fun withTheDevicesLocationOffStartOffersTheLocationSettings() {
        openTracking()
        // Location is switched off after the tab is open, so only the click meets the disabled
        // state.
        shadowOf(ScreenRun.application.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        map.binding.start.performClick()
        assertEquals("Location is off", dialog().title())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the click handler, which opens the location settings screen.
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started activity until none is left, then checks that one of them has the
        // location-settings action.
        assertTrue(Settings.ACTION_LOCATION_SOURCE_SETTINGS in generateSequence { shadowOf(main).nextStartedActivity }.map { it.action }.toList())
        // No session is created while location is off.
        assertNull(session())
    }

    @Test
    fun aDeniedLocationPermissionStartsNothingAndExplainsWhy() {
        openTracking(granted = false)
        map.binding.start.performClick()
        // The click requests permissions through the activity; the recorded request must include
        // fine location.
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        // Answers the request with a denial for every permission, using the request's own code.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // The half-second settle gives the denial time to reach the explaining dialog.
        run.settle(500)
        assertEquals("Location needed", dialog().title())
        // A denied permission leaves no session behind.
        assertNull(session())
    }
}

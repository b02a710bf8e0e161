/*
 * Writes one GPS live-tracking session through GpsLiveTrackingSessionDao and checks both the raw
 * table and the object read back. The raw query shows the participant id and both enums stored by
 * name. getSession must return the same id, race, last timing loop, passing instant and service
 * type.
 */
package app.database

import app.dispatch2.GpsLiveTrackingSession
import app.repository.StandInGraph
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GpsLiveTrackingSessionDaoTest {
    private val graph = StandInGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun sessionIsStoredColumnByColumnWithItsEnumsByNameAndReadBack() = runBlocking {
        // The cast to GpsLiveTrackingSessionDao exposes its database for the raw query below.
        val dao = graph.gpsSessionRepository.gpsLiveTrackingSessionDao as GpsLiveTrackingSessionDao
        val race = Race(201, "Half marathon", distance = 21.1)
        val passed = ZonedDateTime.parse("2020-04-12T10:15:00+02:00")
        dao.insertSession(
            GpsLiveTrackingSession(7, 1004, race, LastGpsPassing(TimingLoop(3, "10 km"), passed, 10.0), GpsTrackingService.Type.DISTANCE, GpsSessionState.Started)
        )

        // Read as strings, the columns give 1004, and the enums as their names DISTANCE and
        // Started.
        dao.database.query("SELECT participantId, serviceType, state FROM gps_live_tracking_session", null).use {
            it.moveToFirst()
            assertEquals(listOf("1004", "DISTANCE", "Started"), listOf(it.getString(0), it.getString(1), it.getString(2)))
        }
        val stored = dao.getSession()!!
        assertEquals(7L, stored.id)
        assertEquals(race, stored.race)
        assertEquals(TimingLoop(3, "10 km"), stored.lastPassing.loop)
        // Only instants are compared, so a time read back with a different offset still matches.
        assertEquals(passed.toInstant(), stored.lastPassing.time!!.toInstant())
        assertEquals(GpsTrackingService.Type.DISTANCE, stored.serviceType)
    }
}

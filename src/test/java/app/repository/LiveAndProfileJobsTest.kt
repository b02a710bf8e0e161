package app.repository

import app.dispatch2.AnonymousSettings
import app.preferences.AppPreferences
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.db.EventDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class LiveAndProfileJobsTest {
    private val graph = StandInGraph()

    @After
    fun tearDown() = graph.close()

    /**
     * COUNT(*) over the named table; the name is put into the SQL as written.
     */
    private fun count(table: String): Int =
        (graph.component.database.get() as EventDatabase).openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun livePassingsOfGpsTrackedParticipantsAreStoredWithTheirParticipants() = runBlocking {
        val participants = graph.participantRepository
        participants.setGpsEnabled(1004, true)
        // A passing five minutes ago, recorded while GPS tracking is on, so the job has something
        // to sync.
        participants.recordPassing(1004, ZonedDateTime.now().minusMinutes(5), reset = false, end = false)

        // The job returns the live passings it stored, one per participant here.
        val live = LivePassingSyncJob(graph.timelineRepository).run()
        assertEquals(listOf(1004L), live.map { it.participantId })
        assertEquals(true, participants.participantDao.getParticipantById(1004)!!.gpsEnabled)
        assertEquals(1, count("live_passing"))
        // With its GPS off the participant has no live passings: the next run drops those stored.
        participants.setGpsEnabled(1004, false)
        assertEquals(emptyList<Any>(), LivePassingSyncJob(graph.timelineRepository).run())
        assertEquals(0, count("live_passing"))
    }

    @Test
    fun fetchedProfileReplacesTheStoredSettingsAndIdentifier() = runBlocking {
        val profiles = graph.profileRepository
        // Creates the profile first, so the job fetches an existing one.
        val created = profiles.refreshProfile().data!!
        AppPreferences.shouldBackupPreferences.edit().putString("unique_identifier", "device-1").apply()
        // Anonymous settings for event 101, expected gone after the job.
        profiles.settingsDao.insert(AnonymousSettings(101, EventSettings(newsletter = true)))

        // The job's parameters name event 101.
        val state = ProfileFetchJob(profiles, mapOf("event_id" to 101)).run()
        assertEquals(created.id, state.event.id)
        assertEquals(state.event, profiles.loadProfileOnce())
        assertNull(AppPreferences.shouldBackupPreferences.getString("unique_identifier", null))
        assertEquals(0, count("anonymous_settings"))
    }
}

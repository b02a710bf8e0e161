/*
 * Runs the event-data sync against a fresh test graph whose repositories share one component, and
 * closes the graph after each test. TimelineSync loads the selected event's timeline and stores
 * it, while StringKeyFetcher resolves an event key or surfaces a 404. DataSyncManager.runSync
 * refreshes the timeline, races and notifications, and clears contact info and sponsor categories
 * that were stored before it. ParticipantsSyncJob turns a participant's GPS flag off on the
 * server.
 */
package app.cyrato.sync

import app.preferences.PreferenceHolder
import app.repository.ContactInfoSave
import app.repository.ContactRepository
import app.repository.NotificationRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.StandInGraph
import app.repository.StringKeyFetcher
import app.repository.TimelineSync
import app.repository.updateSponsorCategories
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class DataSyncTest {
    /**
     * Each test builds its own graph, and tearDown closes it so no state carries into the next
     * test.
     */
    private val graph = StandInGraph()
    private val component = graph.component
    private val timelines = graph.timelineRepository

    @After
    fun tearDown() = graph.close()

    @Test
    fun timelineOfTheSelectedEventIsFetchedAndStored() = runBlocking {
        // PreferenceHolder.eventId selects the event the loaders use; event 101 is the one whose
        // timeline is expected below.
        PreferenceHolder.eventId = 101
        val timeline = TimelineSync(timelines).load()
        // Newest first: the results message, the published article, then the passings of the day.
        assertEquals(listOf("message", "article", "participant_finished"), timeline.updates.take(3).map { it.type })
        assertEquals("Results", timeline.updates.first().title)
        assertEquals(setOf(1001L, 1002L), timeline.updates.mapNotNull { it.participantId }.toSet())
        // The loaded timeline must equal what the DAO emits for event 101, which shows load also
        // stored it.
        assertEquals(timeline, timelines.timelineDao.observeTimeline(101).first())

        // The key coastal-bike-tour resolves to event 102.
        assertEquals(102L, StringKeyFetcher(timelines, "coastal-bike-tour").load()!!.eventId)
        val unknown = runCatching { StringKeyFetcher(timelines, "no-such-event").load() }.exceptionOrNull()
        // An unknown key makes load throw a retrofit HttpException with code 404; it does not
        // return null.
        assertEquals(404, (unknown as HttpException).code())
    }

    @Test
    fun fullSyncRefreshesTheEventDataAndDropsStaleCaches() = runBlocking {
        PreferenceHolder.eventId = 101
        val sponsors = graph.sponsorRepository
        // Categories are stored before the sync so that their removal by it can be seen.
        sponsors.updateSponsorCategories()
        assertEquals(listOf("Main sponsor", "Partners"), sponsors.sponsorDao.getCategories().map { it.name })
        // ContactInfoSave runs before the sync; after it, the contact info for 101 must be null.
        graph.profileRepository.ContactInfoSave()
        val contacts = component.contactRepository.get() as ContactRepository

        val manager = DataSyncManager(
            graph.profileRepository, timelines, component.raceRepository.get() as RaceRepository, graph.participantRepository,
            component.rankingRepository.get() as RankingRepository, component.notificationRepository.get() as NotificationRepository,
            contacts, sponsors,
        )
        // runSync takes the manager and false; its effects are checked afterwards through each
        // repository.
        DataSyncManager.runSync(manager, false)

        assertEquals(101L, timelines.timelineDao.observeTimeline(101).first()!!.eventId)
        // The sync stores event 101's races 201 and 202 in this order.
        assertEquals(listOf(201L, 202L), (component.raceRepository.get() as RaceRepository).observeRaces().first().map { it.id })
        val notifications = (component.notificationRepository.get() as NotificationRepository).notificationDao.getNotifications(101)!!
        // Event 101 has two notifications after the sync.
        assertEquals(2, notifications.notifications.size)
        assertNull(contacts.dao.getContactInfo(101))
        assertTrue(sponsors.sponsorDao.getCategories().isEmpty())
    }

    @Test
    fun participantsSyncJobTurnsTheGpsOffOnTheServer() = runBlocking {
        val participants = graph.participantRepository
        participants.setGpsEnabled(1001, true)
        assertTrue(participants.fetchParticipant(1001).data!!.gpsEnabled)

        // The job is called as a function with participant 1001, and must turn gpsEnabled, set
        // true above, to false.
        ParticipantsSyncJob(LiveTrackingUpdater(graph.gpsSessionRepository, participants), 1001)()
        assertEquals(false, participants.fetchParticipant(1001).data!!.gpsEnabled)
    }
}

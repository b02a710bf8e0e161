package app.repository

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import nu.veldezo.event_core.data.model.MellaRelStatsItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParticipantRepositoryTest {
    private val graph = StandInGraph()
    private val repository = graph.participantRepository

    @After
    fun tearDown() = graph.close()

    @Test
    fun followingAndUnfollowingAParticipant() = runBlocking {
        val participant = repository.fetchParticipant(1001).data!!

        // toggleFollowing returns the updated participant; the later call is given that returned
        // object to unfollow.
        val followed = repository.toggleFollowing(participant).data!!
        assertTrue(followed.isFollowing!!)
        assertEquals(listOf(1001L), repository.participantDao.observeFollowedParticipants().first().map { it.id })
        // Race 201 yields a single group, and its cyrato holds two entries.
        assertEquals(2, repository.getFollowedParticipantsByRace(201).single().cyrato.size)

        assertFalse(repository.toggleFollowing(followed).data!!.isFollowing!!)
        assertTrue(repository.participantDao.observeFollowedParticipants().first().isEmpty())
    }

    @Test
    fun followingOnTheServerUpdatesTheObservedFollowedList() = runBlocking {
        // produceIn turns the flow into a channel in this scope; the first receive is the current,
        // empty list. The channel is cancelled at the end, since runBlocking waits for its
        // children.
        val followed = repository.participantDao.observeFollowedParticipants().produceIn(this)
        assertTrue(followed.receive().isEmpty())

        repository.participantApi.followParticipant(1003)
        // The follow is made on the server directly; loadFollowing then brings it in, and the flow
        // emits the new list within 5 s.
        repository.loadFollowing(-1)
        assertEquals(listOf(1003L), withTimeout(5000) { followed.receive() }.map { it.id })
        followed.cancel()
    }

    @Test
    fun searchingParticipantsPageByPage() = runBlocking {
        val first = repository.searchParticipants("an", null)
        // Two participants per page for "an"; the first page's pagination asks for the second.
        val second = repository.searchParticipants("an", first.pagination)

        assertEquals(listOf(1001L, 1002L), first.items.map { it.id })
        assertEquals(listOf(1003L, 1005L), second.items.map { it.id })
    }

    @Test
    fun eventParticipantsSplitsAndFollowingAreStored() = runBlocking {
        // Invoking the lambda fetches event 101's three participants and stores them.
        assertEquals(3, EventFetchLambda(repository, 101)().size)
        assertEquals("Anouk", repository.participantDao.getParticipantById(1003)!!.firstName)
        // The timing stats through the first commit's TimingDao: the time since the start at each loop passed.
        EventListLoader(repository, 1001).load()
        assertEquals(listOf("Start" to "PT0S", "Finish" to "PT3H31M35S"),
            repository.participantMellaRelStatsDao.get(1001)!!.stats.map { (it as MellaRelStatsItem).let { s -> s.key to s.value } })

        val splits = repository.storeSessionList(1001)
        // 12695000 ms is 3 h 31 min 35 s, the same time as the finish stat above.
        assertEquals(listOf(0L, 12695000L), splits.map { it.timeMillis })
        assertEquals(2, repository.observeParticipantSplits(1001).first()!!.splits.size)

        // Following from another device: the overall list marks the stored participants.
        repository.participantApi.followParticipant(1003)
        repository.loadFollowing(-1)
        assertEquals(listOf(1003L), repository.participantDao.observeFollowedParticipants().first().map { it.id })
    }

    @Test
    fun lookupRefreshAndUpdateWithParametersReachTheServer() = runBlocking {
        // The event id is set before the calls below.
        app.preferences.PreferenceHolder.eventId = 101
        // The update returns the new name and also changes the stored row.
        assertEquals("Annie", repository.ParticipantUpdate(1001, mapOf("first_name" to "Annie")).firstName)
        assertEquals("Annie", repository.participantDao.getParticipantById(1001)!!.firstName)
        assertEquals("Bram", repository.ParticipantLookup(1002, mapOf("lang" to "en")).firstName)
        assertEquals("Anouk", repository.ParticipantRefresh(1003, mapOf("lang" to "en")).firstName)
        // The refresh returns the updated name, so the server kept it.
        assertEquals("Annie", repository.refreshParticipantWithFilters(1001, mapOf("lang" to "nl")).firstName)
        // All three participants touched above are stored.
        assertEquals(listOf(1001L, 1002L, 1003L), listOf(1001L, 1002L, 1003L).filter { repository.participantDao.getParticipantById(it) != null })
    }
}

package app.repository

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.network.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventRepositoryTest {
    private val graph = StandInGraph()
    private val repository = graph.eventRepository

    @After
    fun tearDown() = graph.close()

    @Test
    fun refreshingEventsFillsTheOverviewAndTheEvents() = runBlocking {
        // The overview read next comes from what this merge stored, so it must succeed first.
        assertEquals(Status.SUCCESS, repository.overviewMerger().status)

        val overview = repository.observeOverview().first()!!
        assertEquals(listOf(102L, 103L, 105L), overview.secondarySection.events.map { it.id })
        assertEquals(listOf(101L, 104L), overview.tertiarySection.events.map { it.id })
        // Two of the events are counted under RUNNING.
        assertEquals(2, overview.sports!!.first { it.sport.name == "RUNNING" }.count)
        assertEquals("Lake Swim", repository.getEvent(103)?.name)
    }

    @Test
    fun favouritingAndUnfavouritingAnEvent() = runBlocking {
        val event = repository.fetchEvent(102).data!!

        // toggleFavourite returns the updated event; the second toggle is given that returned
        // object, not the first one.
        val favourite = repository.toggleFavourite(event).data!!
        assertTrue(favourite.isFavourite)
        assertEquals(listOf(102L), repository.getFavouriteEvents().map { it.id })

        val unfavourite = repository.toggleFavourite(favourite).data!!
        assertFalse(unfavourite.isFavourite)
        assertTrue(repository.getFavouriteEvents().isEmpty())
        // The stored event loses its flag as well, not only the returned copy.
        assertFalse(repository.getEvent(102)!!.isFavourite)
    }

    @Test
    fun searchingEventsPageByPage() = runBlocking {
        val first = repository.searchEvents("o", null)
        // A null pagination asks for the first page; passing the first page's pagination asks for
        // the next, two events per page for "o".
        val second = repository.searchEvents("o", first.pagination)

        assertEquals(listOf(101L, 102L), first.items.map { it.id })
        assertEquals(listOf(104L, 105L), second.items.map { it.id })
        assertEquals(2, second.pagination!!.lastPage)
    }

    @Test
    fun favouritesCacheIsRefreshedThenExtendedPageByPage() = runBlocking {
        // Favourited on the server directly, so nothing is stored locally yet.
        listOf(101L, 102L, 104L).forEach { repository.eventApi.favouriteEvent(it) }

        // The refresh stores only the first page, two events; fetching page 2 appends 104, and
        // event 104 is then marked favourite.
        PagedCollectionRefreshContinuation(repository).run()
        assertEquals(listOf(101L, 102L), repository.favouriteEventsDao.getFavouriteEventsCache()!!.events.map { it.id })
        repository.fetchPagedCollection("events/favourites?page=2")
        assertEquals(listOf(101L, 102L, 104L), repository.favouriteEventsDao.getFavouriteEventsCache()!!.events.map { it.id })
        assertTrue(repository.getEvent(104)!!.isFavourite)
    }

    @Test
    fun encodedFilterAndQuerySearchesStoreWhatTheyFind() = runBlocking {
        // The filter finds the Dutch running events, and found events are stored, as 105's name is
        // readable afterwards.
        val dutch = EncodedPageLoader(repository, """{"country":"NL","sport":["running"]}""").load()
        assertEquals(listOf(101L, 105L), dutch.items.map { it.id })
        assertEquals("Night Run", repository.getEvent(105)?.name)

        // A null filter returns all five events.
        assertEquals(listOf(101L, 102L, 103L, 104L, 105L), EncodedPageLoader(repository, null).load().items.map { it.id })
        assertEquals(listOf(103L), (StringQueryContinuation(repository, "lake").run() as PagedCollection<*>).items.map { (it as Event).id })
    }
}

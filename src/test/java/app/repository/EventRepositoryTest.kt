package app.repository

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
        assertEquals(Status.SUCCESS, repository.refreshEvents().status)

        val overview = repository.observeOverview().first()!!
        assertEquals(listOf(102L, 103L, 105L), overview.secondarySection.events.map { it.id })
        assertEquals(listOf(101L, 104L), overview.tertiarySection.events.map { it.id })
        assertEquals(2, overview.sports!!.first { it.sport.name == "RUNNING" }.count)
        assertEquals("Lake Swim", repository.getEvent(103)?.name)
    }

    @Test
    fun favouritingAndUnfavouritingAnEvent() = runBlocking {
        val event = repository.fetchEvent(102).data!!

        val favourite = repository.toggleFavourite(event).data!!
        assertTrue(favourite.isFavourite)
        assertEquals(listOf(102L), repository.getFavouriteEvents().data!!.map { it.id })

        val unfavourite = repository.toggleFavourite(favourite).data!!
        assertFalse(unfavourite.isFavourite)
        assertTrue(repository.getFavouriteEvents().data!!.isEmpty())
        assertFalse(repository.getEvent(102)!!.isFavourite)
    }

    @Test
    fun searchingEventsPageByPage() = runBlocking {
        val first = repository.searchEvents("o", null)
        val second = repository.searchEvents("o", first.pagination)

        assertEquals(listOf(101L, 102L), first.items.map { it.id })
        assertEquals(listOf(104L, 105L), second.items.map { it.id })
        assertEquals(2, second.pagination!!.lastPage)
    }
}

/*
 * Checks the sponsor category DAO against event 101's categories. deleteCategories keeps only the
 * listed ids and ignores ids that were never stored. deleteAndSaveCategories replaces the stored
 * set, and an empty list removes every category.
 */
package app.database

import app.preferences.PreferenceHolder
import app.repository.StandInGraph
import app.repository.updateSponsorCategories
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SponsorCategoryDeleterTest {
    private val graph = StandInGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun categoriesNoLongerPublishedAreDeletedAndTheOthersKeepTheirOrder() = runBlocking {
        PreferenceHolder.eventId = 101
        val sponsors = graph.sponsorRepository
        sponsors.updateSponsorCategories()
        val dao = sponsors.sponsorDao

        // Stored ids missing from the list are deleted: only 502 remains, and 999, never stored,
        // changes nothing.
        dao.deleteCategories(listOf(502L, 999L))
        assertEquals(listOf(502L), dao.getCategories().map { it.id })

        // Category 501 is fetched from the API again and saved with 502, after which the names
        // read back in their original order.
        dao.deleteAndSaveCategories(dao.getCategories() + sponsors.sponsorApi.getCategories(101L).filter { it.id == 501L })
        assertEquals(listOf("Main sponsor", "Partners"), dao.getCategories().map { it.name })

        // An empty list keeps no category.
        dao.deleteCategories(emptyList())
        assertTrue(dao.getCategories().isEmpty())
    }
}

/*
 * Checks that syncing an event's sessions stores its rankings and that a ranking's collection
 * orders finishers by chip time. After the sync, race 201 must hold one official ranking whose
 * first page lists participant 1001. A finish passing recorded through ParticipantRepository for
 * 1002 must then put 1002 ahead on a single page, and refreshRankings must leave no stored
 * rankings for race 201.
 */
package app.repository

import app.preferences.PreferenceHolder
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.RankingStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RankingRepositoryTest {
    private val graph = StandInGraph()
    private val repository = graph.component.rankingRepository.get() as RankingRepository

    @After
    fun tearDown() = graph.close()

    @Test
    fun rankingsAreStoredAndListFinishersByChipTime() = runBlocking {
        PreferenceHolder.eventId = 101
        repository.syncSessionList(101)
        val ranking = repository.getRankings(201).single()
        assertEquals(RankingStatus.OFFICIAL, ranking.status)
        assertEquals(listOf(1001L), repository.fetchCollection(ranking.id, 0, emptyMap()).items.map { it.id })

        // A finish passing for Bram, faster than Anna's 3:31:35, puts him first.
        graph.participantRepository.recordPassing(1002, ZonedDateTime.parse("2020-04-12T12:00:00+02:00"), reset = false, end = true)
        val first = repository.fetchCollection(ranking.id, 0, emptyMap())
        assertEquals(listOf(1002L, 1001L), first.items.map { it.id })
        // A null next means both finishers fit on the first page.
        assertNull(first.next)

        repository.refreshRankings()
        assertEquals(emptyList<Any>(), repository.rankingsDao.getRankings(201))
    }
}

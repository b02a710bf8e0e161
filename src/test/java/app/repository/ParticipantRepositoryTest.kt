package app.repository

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

        val followed = repository.toggleFollowing(participant).data!!
        assertTrue(followed.isFollowing!!)
        assertEquals(listOf(1001L), repository.observeFollowedParticipants().first().map { it.id })
        assertEquals(2, repository.getFollowedParticipantsByRace(201).single().cyrato.size)

        assertFalse(repository.toggleFollowing(followed).data!!.isFollowing!!)
        assertTrue(repository.observeFollowedParticipants().first().isEmpty())
    }

    @Test
    fun searchingParticipantsPageByPage() = runBlocking {
        val first = repository.searchParticipants("an", null)
        val second = repository.searchParticipants("an", first.pagination)

        assertEquals(listOf(1001L, 1002L), first.items.map { it.id })
        assertEquals(listOf(1003L, 1005L), second.items.map { it.id })
    }
}

package nu.veldezo.event_core.feature.participants

import android.os.Looper
import app.analytics.Analytics
import app.participants.listeners.SenderWrapper
import app.repository.StandInGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ParticipantListsViewModelTest {
    private val graph = StandInGraph()
    private val analytics get() = graph.component.analytics.get() as Analytics

    @After
    fun tearDown() = graph.close()

    private fun waitFor(done: () -> Boolean) = graph.waitFor(done)

    @Test
    fun findParticipantsListsTheChosenRacesParticipants() {
        val viewModel = FindParticipantsViewModel(
            graph.component.raceRepository.get() as app.repository.RaceRepository,
            graph.participantRepository,
            graph.profileRepository,
            SenderWrapper(analytics),
        )
        viewModel.raceId.value = 202
        viewModel.participants.observeForever { }
        waitFor { viewModel.participants.value.orEmpty().any { it.raceId == 202L } }
        assertEquals(listOf(1003L), viewModel.participants.value!!.map { it.id })
    }

    @Test
    fun findParticipantsAskedAgainWhileLoadingListsEachParticipantOnce() {
        val viewModel = FindParticipantsViewModel(
            graph.component.raceRepository.get() as app.repository.RaceRepository,
            graph.participantRepository,
            graph.profileRepository,
            SenderWrapper(analytics),
        )
        viewModel.raceId.value = 202
        viewModel.participants.observeForever { }
        viewModel.loadParticipants()
        viewModel.loadParticipants()
        waitFor { viewModel.loading.value == false && viewModel.participants.value != null }
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1003L), viewModel.participants.value!!.map { it.id })
    }
}

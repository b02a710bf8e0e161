/*
 * Checks that ShareResultViewModel derives its share card and slide texts from eventIdInput. It
 * uses the profile, participant, race, event and timeline repositories of one graph, which is
 * closed after each test. A test sets eventIdInput and then waits through graph.waitFor until the
 * derived LiveData settles. The share card appears only when the stored profile's participant_id
 * matches a participant in that event.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.flags.AppFlags
import app.repository.StandInGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareResultViewModelTest {
    private val graph = StandInGraph()

    // As SwitchingProvider builds it (case 56).
    private val viewModel = ShareResultViewModel(
        graph.profileRepository,
        graph.participantRepository,
        graph.component.raceRepository.get() as app.repository.RaceRepository,
        graph.eventRepository,
        graph.timelineRepository,
    )

    @After
    fun tearDown() = graph.close()

    /**
     * Polling is left to the graph's own waitFor.
     */
    private fun await(until: () -> Boolean) = graph.waitFor(until)

    @Test
    fun theProfilesResultInTheEventIsLoadedForSharing() {
        // The device's profile is linked to Anna (1001), who finished the City Marathon (101).
        runBlocking {
            graph.profileRepository.refreshProfile()
            // participant_id links the stored profile to participant 1001.
            graph.profileRepository.updateEventSettings(mapOf("participant_id" to 1001))
        }
        // Setting the input starts the load; shareState stays null until it has a result.
        viewModel.eventIdInput.value = 101
        await { viewModel.shareState.value != null }
        val result = viewModel.shareState.value!!
        assertEquals(1001L to "Anna de Vries", result.id to result.name)
        // The loaded result carries its timing rows, one of them from the timeline named Finish.
        assertTrue(result.cyrato.any { it.timelineName == "Finish" })

        // In another event the profile has no participant: nothing to share.
        viewModel.eventIdInput.value = 102
        await { viewModel.shareState.value == null }
        assertNull(viewModel.shareState.value)
    }

    @Test
    fun theEventSlideNamesTheEventAndTheSelfieSlideItsMap() {
        // The event is loaded into AppFlags before the view model reads any event data.
        AppFlags.onEventLoaded(runBlocking { graph.eventRepository.fetchEvent(101) }.data!!)
        // Empty observers make the derived LiveData compute; without them their values would stay
        // null.
        viewModel.title.observeForever { }
        viewModel.subtitle.observeForever { }
        viewModel.eventId.observeForever { }
        viewModel.eventIdInput.value = 101
        await { viewModel.subtitle.value != null }
        assertEquals("City Marathon", viewModel.title.value)
        // The subtitle starts with the event's city and contains the year 2020.
        assertTrue(viewModel.subtitle.value!!.startsWith("Amsterdam, ") && "2020" in viewModel.subtitle.value!!)
        assertEquals(101L, viewModel.eventId.value)

        // Without an event the id is 0, so the selfie slide hides its map, and the card has no title.
        @Suppress("UNCHECKED_CAST")
        (viewModel.eventIdInput as MutableLiveData<Long?>).value = null
        assertEquals(0L, viewModel.eventId.value)
        assertNull(viewModel.title.value)
    }
}

/*
 * Checks that the ranking loads one participant per page and that paging stops after the last
 * page. The ApiStandIn default seed is copied to a temporary file with its page size changed to 1,
 * and a server is started on it. The app's API host property is pointed at that server, and the
 * Hilt component is taken from the Robolectric application. The test records a finish passing so
 * that the order of the two participants is fixed. It then selects race 201, triggers its first
 * ranking and calls loadNextPage twice, polling the main looper between steps until each result
 * appears.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Looper
import app.analytics.Analytics
import app.config.ApiHosts
import app.di2.AppComponent
import app.dispatch.RankingAnalytics
import app.preferences.PreferenceHolder
import app.repository.ParticipantRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import dagger.hilt.internal.GeneratedComponentManager
import java.nio.file.Files
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Participant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiStandIn

/** The ranking's pages, one participant a page (the stand-in's seed with a page size of 1). */
@RunWith(RobolectricTestRunner::class)
class RankingPagingTest {
    /**
     * The replace only takes effect if the default seed contains exactly `"page_size": 2`;
     * otherwise the copy keeps the seed's own page size and the two-page assertions below fail.
     */
    private val seed = Files.createTempFile("seed", ".json").also {
        Files.writeString(it, Files.readString(ApiStandIn.defaultSeed()).replace("\"page_size\": 2", "\"page_size\": 1"))
    }
    /**
     * The server is started with port 0, so its real address is read back through apiUrl() rather
     * than assumed.
     */
    private val server = ApiStandIn(seed).start(0)
    private val component: AppComponent

    init {
        // The property is set before any repository is pulled from the component, which happens
        // later inside the test.
        System.setProperty(ApiHosts.API_PROPERTY, server.apiUrl())
        component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    }

    /**
     * Stops the server, clears the host property so no later test class inherits this server's
     * address, and removes the temporary seed.
     */
    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiHosts.API_PROPERTY)
        Files.delete(seed)
    }

    /**
     * Polls for up to 10 seconds and runs the queued main-looper work on each pass, so LiveData
     * posts and main-thread coroutines can progress. On timeout it returns quietly, and the
     * assertion that follows reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theNextPagesFollowTheListUntilTheLastOne() {
        // Every read in this test is for event 101, which must match the seed that holds race 201.
        PreferenceHolder.eventId = 101
        // Bram finishes faster than Anna: the ranking is Bram, Anna, one page each.
        runBlocking {
            (component.participantRepository.get() as ParticipantRepository)
                .recordPassing(1002, ZonedDateTime.parse("2020-04-12T12:00:00+02:00"), reset = false, end = true)
        }
        val viewModel = RankingViewModel(
            component.raceRepository.get() as RaceRepository,
            component.rankingRepository.get() as RankingRepository,
            RankingAnalytics(component.analytics.get() as Analytics),
        )
        // Without an active observer the view model's LiveData chains are not computed, and their
        // values stay null.
        viewModel.rankingsLive.observeForever { }
        viewModel.rankingState.observeForever { }
        fun shown() = viewModel.rankingsLive.value.orEmpty().map { (it as Participant).id }

        viewModel.selectRace(201)
        waitFor { viewModel.rankingState.value.orEmpty().isNotEmpty() }
        // Setting refreshTrigger to the first ranking of the race starts the page load; with a
        // page size of 1, the first page holds only participant 1002.
        viewModel.refreshTrigger.value = viewModel.rankingState.value!!.first().ranking
        waitFor { shown().isNotEmpty() }
        assertEquals(listOf(1002L), shown())

        // The second page appends participant 1001 after 1002, giving two entries.
        viewModel.loadNextPage()
        waitFor { shown().size == 2 }
        assertEquals(listOf(1002L, 1001L), shown())

        // The last page has no next one: nothing more is loaded.
        assertNull(viewModel.searchTerm)
        // On the last page this call must not add anything. The wait ends once pageJob is null or
        // finished, and the list is then still the same two ids.
        viewModel.loadNextPage()
        waitFor { viewModel.pageJob?.isActive != true }
        assertEquals(listOf(1002L, 1001L), shown())
    }
}

/*
 * Creates followers by posting two profiles straight to the server's API over HttpURLConnection,
 * then checks that FollowersViewModel lists both and that removeFollower drops one. waitFor hands
 * each condition to the graph's own wait, and the assertion after it repeats the condition, so a
 * timeout fails with the actual count.
 */
package nu.veldezo.event_core.feature.followers

import android.os.Looper
import app.repository.FollowersRepository
import app.repository.StandInGraph
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FollowersViewModelTest {
    private val graph = StandInGraph()

    @After
    fun tearDown() = graph.close()

    private fun waitFor(done: () -> Boolean) = graph.waitFor(done)

    @Test
    fun listsTheProfilesFollowersAndRemovesOne() {
        // Two other devices make their profiles on the server: they are the followers.
        repeat(2) {
            (URL(graph.server.apiUrl() + "profile").openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                outputStream.write("{}".toByteArray())
                // Opening the input stream sends the request and waits for the response, so both
                // profiles exist before the view model is created.
                inputStream.close()
            }
        }
        val viewModel = FollowersViewModel(graph.component.followersRepository.get() as FollowersRepository)
        waitFor { viewModel.followers.value!!.size == 2 }
        assertEquals(2, viewModel.followers.value!!.size)
        // The first listed follower is removed; which one does not matter, only that the count
        // drops from 2 to 1.
        viewModel.removeFollower(viewModel.followers.value!![0])
        waitFor { viewModel.followers.value!!.size == 1 }
        assertEquals(1, viewModel.followers.value!!.size)
    }
}

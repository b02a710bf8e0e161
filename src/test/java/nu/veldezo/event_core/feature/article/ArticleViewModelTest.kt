/*
 * Builds ArticleViewModel directly from the StandInGraph's component, with the article id in a
 * SavedStateHandle, and observes its article LiveData until a result arrives. A known id yields
 * the article's data; an unknown one yields no data and an error with code 404.
 */
package nu.veldezo.event_core.feature.article

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.article.ArticleAnalytics
import app.network.NetworkResult
import app.repository.StandInGraph
import nu.veldezo.event_core.data.model.Article
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticleViewModelTest {
    private val graph = StandInGraph()

    @After
    fun tearDown() = graph.close()

    /**
     * The main looper is idled every 10 ms for up to 10 s; single() then fails if no result
     * arrived or more than one did, so each view model must emit exactly one result by then.
     */
    private fun articleOf(id: Long): NetworkResult<Article> {
        val viewModel = ArticleViewModel(
            SavedStateHandle(mapOf("articleId" to id)),
            graph.component.articleRepositoryProvider.get(),
            ArticleAnalytics(graph.component.analytics.get() as Analytics),
        )
        val results = mutableListOf<NetworkResult<Article>>()
        viewModel.article.observeForever { results += it }
        val deadline = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return results.single()
    }

    @Test
    fun theArticleOfTheArgumentIsShownAndAnUnknownOneIsAnError() {
        assertEquals("Course records", articleOf(401).data!!.title)
        val unknown = articleOf(999_999)
        assertNull(unknown.data)
        assertEquals(404, unknown.error!!.code)
    }
}

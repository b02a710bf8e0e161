package nu.veldezo.event_core.feature.article.faq

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.feature.article.ArticleViewModel
import nu.veldezo.event_core.feature.article.showArticle

/** Shows a question of the event's FAQ: the article of the argument `articleId` as the server gives it. */
@AndroidEntryPoint
class FaqArticleBottomSheetFragment : Hilt_FaqArticleBottomSheetFragment() {

    private val viewModel: ArticleViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showArticle(view, viewModel)
    }
}

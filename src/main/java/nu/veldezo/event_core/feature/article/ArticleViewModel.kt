package nu.veldezo.event_core.feature.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import app.article.ArticleAnalytics
import app.network.NetworkResult
import app.repository.ArticleRepository
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nu.veldezo.event_core.data.model.Article

/** The ViewModel of the article screens: the article of the navigation argument `articleId`. */
@HiltViewModel
class ArticleViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val articleRepository: ArticleRepository,
    val analytics: ArticleAnalytics,
) : BaseViewModel() {

    val articleId: Long = savedStateHandle.get<Long>("articleId") ?: 0L

    /** The article as the server has it, or the error it gave. */
    val article: LiveData<NetworkResult<Article>> = liveData {
        emit(articleRepository.getArticle(articleId))
    }
}

package app.repository

import api.ArticleApi
import app.network.NetworkResult
import app.network.safeApiCall
import nu.veldezo.event_core.data.model.Article

/** The organisers' articles, as the server publishes them. */
class ArticleRepository(val articleApi: ArticleApi) {
    suspend fun getArticle(articleId: Long): NetworkResult<Article> = safeApiCall { articleApi.getArticle(articleId) }
}

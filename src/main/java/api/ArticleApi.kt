/*
 * Retrofit service that fetches a single article by its numeric id.
 */
package api

import nu.veldezo.event_core.data.model.Article
import retrofit2.http.GET
import retrofit2.http.Path

/** An organiser's published article. */
interface ArticleApi {
    @GET("articles/{id}")
    suspend fun getArticle(@Path("id") articleId: Long): Article
}

package api

import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The rankings of an event and their pages. */
interface RankingApi {
    @GET("events/{id}/rankings")
    suspend fun getSessionList(@Path("id") eventId: Long, @Query("scope") eventScope: Long): List<Ranking>

    /** A page of ranking [collectionId] from [offset]; [filters] match participant fields. */
    @GET("rankings/{id}")
    suspend fun fetchCollection(
        @Path("id") collectionId: Long,
        @Query("offset") offset: Long,
        @Query("query") query: String? = null,
        @QueryMap filters: Map<String, @JvmSuppressWildcards String?>,
    ): RankingPagedCollection

    /** The page at [url], e.g. a page's next. */
    @GET
    suspend fun fetchRankings(@Url url: String): RankingPagedCollection
}

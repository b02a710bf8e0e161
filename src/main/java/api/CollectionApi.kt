package api

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Events: lists, overview, search and favourites. */
interface CollectionApi {
    @GET("events")
    suspend fun fetchEvents(@Query("query") query: String? = null, @Query("page") page: Int? = null): PagedCollection<Event>

    @GET("events/{id}")
    suspend fun fetchEvent(@Path("id") eventId: Long): Event

    @GET("events/overview")
    suspend fun fetchOverview(): MireRia

    /** filter: the JSON object of an EventFilter. */
    @GET("events/search")
    suspend fun searchEvents(@Query("filter") filter: String?, @Query("page") page: Int? = null): PagedCollection<Event>

    @GET("events/favourites")
    suspend fun fetchFavourites(): PagedCollection<Event>

    @POST("events/{id}/favourite")
    suspend fun favouriteEvent(@Path("id") eventId: Long): Event

    @DELETE("events/{id}/favourite")
    suspend fun unfavouriteEvent(@Path("id") eventId: Long): Event
}

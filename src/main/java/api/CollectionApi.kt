package api

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import app.repository.TimeTrackerSession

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

    /** The first page of the favourite events. */
    @GET("events/favourites")
    suspend fun fetchLatest(): PagedCollection<Event>

    /** A page of events by its address (e.g. a next page of favourites). */
    @GET
    suspend fun load(@Url url: String): PagedCollection<Event>

    @GET("events")
    suspend fun fetchPage(@Query("page") page: Int): PagedCollection<Event>

    /** The events matching a filter sent as Base64 of its JSON object, [perPage] a page. */
    @GET("events/search")
    suspend fun fetchEncodedPage(@Query("encoded_filter") encodedFilter: String?, @Query("per_page") perPage: Int): PagedCollection<Event>

    @GET("events")
    suspend fun search(@Query("query") q: String): PagedCollection<Event>

    /** The events running at the time [time] (epoch ms). */
    @GET("events/at")
    suspend fun fetchTime(@Query("time") time: Long): List<Event>

    /** The events running at the moment, of [appTypeFilter] (an event id; -1 for all). */
    @GET("events/active")
    suspend fun fetchActiveSession(@Query("scope") appTypeFilter: Long): TimeTrackerSession?

    @POST("events/{id}/favourite")
    suspend fun favouriteEvent(@Path("id") eventId: Long): Event

    @DELETE("events/{id}/favourite")
    suspend fun unfavouriteEvent(@Path("id") eventId: Long): Event
}

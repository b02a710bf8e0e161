package api

import app.repository.POI
import app.repository.POICache
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Followers' map data (points of interest) and the date range of followed events. */
interface FollowersApi {
    /** Limits the device's followed events to those starting between the two times (epoch ms). */
    @POST("followers/date_range")
    suspend fun syncDateRange(@Query("min_date") minDate: Long, @Query("max_date") maxDate: Long): Map<String, Long>

    /** The points of interest of the event, by race. */
    @GET("events/{id}/poi_cache")
    suspend fun getPoiCache(@Path("id") eventId: Long): Response<List<POICache>>

    @GET("pois")
    suspend fun getPoiByKey(@Query("key") key: String?): Response<POI>

    /** The profile's followers, page by page (null is the first page). */
    @GET("followers")
    suspend fun getFollowers(@Query("page") page: Int?): PagedCollection<Follower>

    @DELETE("followers/{id}")
    suspend fun removeFollower(@Path("id") followerId: Long): Map<String, Any?>
}

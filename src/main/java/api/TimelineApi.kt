package api

import nu.veldezo.event_core.data.model.Timeline
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The timeline of an event. */
interface TimelineApi {
    @GET("events/{id}/timeline")
    suspend fun fetchTimeline(@Path("id") eventId: Long): Timeline

    /** The timeline of the event with this key (its short name in links). */
    @GET("timeline")
    suspend fun fetchTimelineByKey(@Query("key") key: String): Timeline?
}

package api

import nu.veldezo.event_core.data.model.LivePassing
import retrofit2.http.GET
import retrofit2.http.Query

/** The passings (cyrato) of an event's participants. */
interface PassingApi {
    /** Every passing of the participants of [eventId]. */
    @GET("passings")
    suspend fun getPassings(@Query("event_id") eventId: Long): List<LivePassing>

    /** The passings of the participants of [eventId] still on the course. */
    @GET("passings/live")
    suspend fun fetchLiveCyrato(@Query("event_id") eventId: Long): List<LivePassing>
}

package api

import nu.veldezo.event_core.data.model.LivePassing
import retrofit2.http.GET
import retrofit2.http.Query

/** The GPS host's service. */
interface GpsApi {
    /** The live passings of the GPS-tracked participants on the course, up to [time] (ms since the epoch). */
    @GET("passings/live")
    suspend fun fetchLiveCyrato(@Query("time") time: Long): List<LivePassing>
}

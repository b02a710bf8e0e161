package api

import nu.veldezo.event_core.data.model.Race
import retrofit2.http.GET
import retrofit2.http.Path

/** The races of an event. */
interface RaceApi {
    @GET("events/{id}/races")
    suspend fun getRaces(@Path("id") eventId: Long): List<Race>
}

package api

import nu.veldezo.event_core.data.model.Race
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.TimingLoop

/** The races of an event. */
interface RaceApi {
    @GET("events/{id}/races")
    suspend fun getRaces(@Path("id") eventId: Long): List<Race>

    /** The races of the event, which must have the key [eventKey]. */
    @GET("events/{id}/races")
    suspend fun getRacesByKey(@Path("id") eventId: Long, @Query("key") eventKey: String): List<Race>

    @GET("races/{id}")
    suspend fun fetchRace(@Path("id") raceId: Long, @QueryMap options: Map<String, String>): Race

    /** The points of interest along the event's races. */
    @GET("events/{id}/pois")
    suspend fun fetchPois(@Path("id") eventId: Long, @QueryMap options: Map<String, String>): List<Poi>

    /** The race's timing loops, with when each is first passed. */
    @GET("races/{id}/timetable")
    suspend fun fetchTimetable(@Path("id") raceId: Long, @QueryMap options: Map<String, String>): List<TimingLoop>
}

package api

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.Shortcut
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The shortcuts of an event, as published at a time. */
interface ShortcutApi {
    /** The shortcuts of [eventId] published at [since] (epoch ms). */
    @GET("shortcuts")
    suspend fun fetchShortcuts(@Query("event_id") eventId: Long = AppFlags.current(), @Query("time") since: Long): List<Shortcut>

    @GET("shortcuts/{id}")
    suspend fun fetchShortcut(@Path("id") id: Long, @Query("time") since: Long): Shortcut
}

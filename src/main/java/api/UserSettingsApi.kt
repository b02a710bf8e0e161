/*
 * One suspend Retrofit call. It PATCHes the settings with any body and a time, and returns the
 * resulting EventSettings.
 */
package api

import nu.veldezo.event_core.data.model.EventSettings
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Query

/** The device's notification and newsletter settings. */
interface UserSettingsApi {
    @PATCH("settings")
    suspend fun updateSettings(@Body data: Any, @Query("time") time: Long): EventSettings
}

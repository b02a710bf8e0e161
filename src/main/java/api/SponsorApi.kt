package api

import nu.veldezo.event_core.data.model.SponsorCategory
import retrofit2.http.GET
import retrofit2.http.Query

/** The sponsors of an event, by category. */
interface SponsorApi {
    @GET("sponsor_categories")
    suspend fun getCategories(@Query("event_id") eventId: Long?): List<SponsorCategory>
}

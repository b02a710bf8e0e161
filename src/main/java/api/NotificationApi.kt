package api

import nu.veldezo.event_core.data.model.Notification
import retrofit2.http.GET
import retrofit2.http.Path

/** The notifications events send to their followers. */
interface NotificationApi {
    @GET("events/{id}/notifications")
    suspend fun getNotifications(@Path("id") eventId: Long): List<Notification>
}

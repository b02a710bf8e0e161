package api

import app.repository.DeviceToken
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The devices registered for push messages, and the device's sync of collected items. */
interface DeviceApi {
    /** The registration of a token ("token", "device" and "app"). */
    @GET("device_tokens")
    suspend fun fetchToken(@QueryMap token: Map<String, String>): DeviceToken?

    @POST("device_tokens")
    suspend fun registerToken(@Body token: Map<String, String>): DeviceToken

    /** Reports [itemsTransmitted] items sent at [time] (epoch ms). */
    @POST("sync")
    suspend fun sync(@Query("items") itemsTransmitted: Long, @Query("time") time: Long): Map<String, Long>

    /** Tells the server the device's cache is flushed at [time]. */
    @POST("sync/flush")
    suspend fun flush(@Query("time") time: Long): Map<String, Long>
}

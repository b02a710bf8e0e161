package app.repository

import app.network.NetworkResult
import app.network.safeApiCall
import api.DeviceApi
import com.squareup.moshi.Json

/** A device's push token as the server registered it. */
data class DeviceToken(
    val token: String,
    val device: String,
    val app: String,
    @Json(name = "registered_at") val registeredAt: Long = 0,
)

/** The app the tokens are registered for. */
class AppConfig(val appId: String)

/** Registers the device's push token with the server. */
class DeviceTokenRepository(val api: DeviceApi, val appConfig: AppConfig) {
    /** Registers [token] for this device with the server. */
    suspend fun registerPushToken(token: String): NetworkResult<Unit> = safeApiCall { RegisterDeviceToken(this, token).load() }
}

/** Reports the items the device collected and flushes its cache with the server. */
class SyncService(val api: DeviceApi)

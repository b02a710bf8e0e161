/*
 * Looks up a device token on the server by sending it with device "android" and the configured app
 * id; nothing is stored.
 */
package app.repository

class FetchDeviceToken(
    private val service: DeviceTokenRepository,
    private val token: String,
) {

    suspend fun load(): DeviceToken? {
        return service.api.fetchToken(
            mapOf(
                "token" to token,
                "device" to "android",
                "app" to service.appConfig.appId,
            )
        )
    }
}

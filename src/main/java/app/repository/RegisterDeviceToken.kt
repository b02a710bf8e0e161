/*
 * Registers the given token with the server, tagged with device "android" and the configured app
 * id; nothing is returned or stored.
 */
package app.repository

class RegisterDeviceToken(
    private val service: DeviceTokenRepository,
    private val token: String,
) {

    suspend fun load() {
        service.api.registerToken(
            mapOf(
                "token" to token,
                "device" to "android",
                "app" to service.appConfig.appId,
            )
        )
    }
}

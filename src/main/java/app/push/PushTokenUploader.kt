/*
 * Registers a new push token with the server only when the device has a stored auth token or a
 * backed-up unique identifier, then logs the result. The auth token is parsed from JSON in default
 * preferences with Moshi, and only whether it exists is checked.
 */
package app.push

import com.squareup.moshi.internal.Util
import logging.AppLogger
import nu.veldezo.event_core.feature.push.PushMessageService
import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.data.model.AuthToken
import app.preferences.AppPreferences

class PushTokenUploader(
	private val service: PushMessageService,
	private val token: String,
) {

	suspend operator fun invoke() {
		val storedToken = AppPreferences.defaultPreferences.getString("token", null)
		val authToken = storedToken?.let { AppPreferences.moshi.adapter<AuthToken>(AuthToken::class.java, Util.NO_ANNOTATIONS, null).nullSafe().fromJson(it) as AuthToken? }

		if (authToken == null && AppPreferences.shouldBackupPreferences.getString("unique_identifier", null) == null) {
			// Neither a signed-in user nor a device identifier, so nothing to register the token for
			return
		}

		val result = service.pushTokenRepository.registerPushToken(token)
		when (result.status) {
			Status.SUCCESS -> {
				AppLogger.instance.debug("Push token successfully sent to server: $token")
			}

			Status.ERROR -> {
				// Uses the error's message text first, then its string resource, and falls back to
				// Unknown.
				val errorMessage = result.error?.message ?: result.error?.messageRes?.let { service.getString(it) } ?: "Unknown"
				AppLogger.instance.error("Push token failed sending to server with message: $errorMessage")
			}
		}
	}

}

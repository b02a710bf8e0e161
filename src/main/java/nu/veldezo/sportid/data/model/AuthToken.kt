package nu.veldezo.sportid.data.model

import com.squareup.moshi.Json

/** The login token of the account service, stored as JSON under the "token" preference. */
data class AuthToken(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String? = null,
    @Json(name = "expires_at") val expiresAt: Long? = null,
)

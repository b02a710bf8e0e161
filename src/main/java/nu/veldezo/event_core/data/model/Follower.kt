package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** A profile that follows the user's profile. */
data class Follower(
    @JvmField val id: Long,
    @JvmField @Json(name = "first_name") val firstName: String? = null,
    @JvmField @Json(name = "last_name") val lastName: String? = null,
    @JvmField @Json(name = "avatar_url") val avatarUrl: String? = null,
    @JvmField val email: String? = null,
) {
    /** The name shown: first and last name, empty when the follower has none. */
    val name: String get() = listOfNotNull(firstName, lastName).joinToString(" ")

    /** The avatar's address, as the followers list loads it. */
    val image: String? get() = avatarUrl
}

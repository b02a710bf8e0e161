package nu

import nu.veldezo.shared.data.model.Gender

/** An account's profile, as the register form is filled from it. */
data class AccountProfile(
    val name: String,
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val gender: Gender,
    val country: Nationality?,
    val nationality: Nationality?,
)

package nu.veldezo.event_core.data.model

/** The role a user picks for the event in the profile setup. */
enum class ProfileRole {
    PARTICIPANT,
    SUPPORTER,
    VOLUNTEER,
}

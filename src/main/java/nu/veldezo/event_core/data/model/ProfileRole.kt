package nu.veldezo.event_core.data.model

/** The role a user picks for the event in the profile setup. */
enum class ProfileRole {
    PARTICIPANT,
    SUPPORTER,
    VOLUNTEER,
    ;

    companion object {
        /** The onboarding's names of the roles: a spectator supports, an athlete takes part, a worker volunteers. */
        @JvmField val SPECTATOR = SUPPORTER
        @JvmField val ATHLETE = PARTICIPANT
        @JvmField val WORKER = VOLUNTEER
    }
}

package app.repository

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.FollowingResponse

/**
 * Fetch the following from server and update it in the database
 */
internal suspend fun ParticipantRepository.loadFollowing(eventId: Long): FollowingResponse {
    // -1 means no event, so the overall following list is fetched.
    val response = when (eventId) {
        -1L -> participantApi.getFollowing()
        else -> participantApi.getFollowingEvent(
            eventId,
            when (AppFlags.isWhiteLabel) {
                // White label apps pass null; other apps pass "event".
                true -> null
                else -> "event"
            }
        )
    }

    // Following of a single event is only stored in white label apps
    if (eventId != -1L && !AppFlags.isWhiteLabel) {
        return response
    }

    // Ids are saved first, then stored participants are replaced with the full list.
    saveParticipants(response.following.map { it.id })
    replaceParticipants(response.following)

    return response
}

/*
 * Fetches the event's races, syncs the stored race ids to them, then replaces participants;
 * RaceRepository.refreshRaces runs it inside safeApiCall.
 */
package app.repository

import nu.veldezo.event_core.data.model.Race

suspend fun RaceRepository.RaceIdsSync(eventId: Long): List<Race> {
    val availableRaces = raceApi.getRaces(eventId)
    raceDao.syncRaceIds(availableRaces.map { it.id })
    // Clears existing participants, with retainOngoingParticipantRaces set.
    raceDao.replaceParticipants(
        availableRaces = availableRaces,
        clearExistingParticipants = true,
        retainOngoingParticipantRaces = true,
    )
    return availableRaces
}

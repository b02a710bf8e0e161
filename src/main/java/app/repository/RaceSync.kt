/*
 * Fetches the event's races by id and key and syncs the stored race ids to them. It then stores
 * the races in one of two ways.
 */
package app.repository

import nu.veldezo.event_core.data.model.Race

suspend fun RaceRepository.RaceSync(
    eventId: Long,
    eventKey: String,
    hasSelectedParticipant: Boolean,
): List<Race> {
    val availableRaces = raceApi.getRacesByKey(eventId, eventKey)
    raceDao.syncRaceIds(availableRaces.map { it.id })
    // With a selected participant, the races are only inserted. Otherwise participants are
    // replaced without clearing the existing ones.
    if (hasSelectedParticipant) {
        raceDao.insertRaces(availableRaces)
    } else {
        raceDao.replaceParticipants(
            availableRaces = availableRaces,
            clearExistingParticipants = false,
            retainOngoingParticipantRaces = true,
        )
    }
    return availableRaces
}

/*
 * Reads one participant from participantApi without storing it locally.
 */
package app.repository

import app.flags.AppFlags

suspend fun ParticipantRepository.loadParticipant(id: Long) =
    participantApi.getParticipant(id, AppFlags.current())

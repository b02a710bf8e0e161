/*
 * Fetches a participant's splits, stores them under that participant's id, and returns the fetched
 * splits.
 */
package app.repository

import app.flags.AppFlags
import app.entity.ParticipantSplitsEntity

suspend fun ParticipantSplitsRepository.storeSessionList(participantId: Long) =
    api.getSplits(participantId, AppFlags.current()).also { splits ->
        participantSplitsDao.insert(ParticipantSplitsEntity(participantId, splits))
    }

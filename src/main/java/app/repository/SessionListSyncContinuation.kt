/*
 * Fetches an event's session list, calls replaceAll for that event, then saves and returns the
 * list.
 */
package app.repository

import app.flags.AppFlags

suspend fun RankingRepository.syncSessionList(eventId: Long) =
    api.getSessionList(eventId, AppFlags.current()).also { response ->
        rankingsDao.replaceAll(eventId)
        rankingsDao.saveList(response)
    }

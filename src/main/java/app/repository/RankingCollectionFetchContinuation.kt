/*
 * Fetches one ranking page at the given offset and stores it twice: the whole page in the rankings
 * cache and its items as participants.
 */
package app.repository

import app.flags.AppFlags
import app.entity.RankingCollectionEntity
import nu.veldezo.event_core.data.model.RankingPagedCollection

suspend fun RankingRepository.fetchCollection(
    collectionId: Long,
    offset: Long,
    filters: Map<String, String?>
): RankingPagedCollection {
    val response = api.fetchCollection(collectionId, offset, filters = filters)

    rankingsCacheDao.insert(RankingCollectionEntity(AppFlags.current(), offset, response))
    participantDao.insertAll(response.items)
    return response
}

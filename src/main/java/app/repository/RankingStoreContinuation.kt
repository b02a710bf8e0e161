package app.repository

import nu.veldezo.event_core.data.model.RankingPagedCollection

suspend fun RankingRepository.storeRankingCollection(
    collectionId: Long,
    updatedSince: Long,
    query: String?,
    filters: Map<String, String?>
): RankingPagedCollection {
    val participants = api.fetchCollection(
        collectionId,
        updatedSince,
        query = query,
        filters = filters
    )

    // Only participants are stored; unlike fetchCollection, no collection cache row is written.
    participantDao.insertAll(participants.items)
    return participants
}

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

/**
 * The ranking search's fetch (SearchRankingLoader): the first page of ranking [rankingId] (of race [raceId])
 * whose participants match [query] and the ranking's stored [filters], stored by [storeRankingCollection].
 */
class RankingStoreContinuation(
    private val rankingRepository: RankingRepository,
    val raceId: Long,
    private val rankingId: Long,
    private val query: String,
    private val filters: Map<String, String?>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) {
    suspend fun run(): RankingPagedCollection = rankingRepository.storeRankingCollection(rankingId, 0, query, filters)
}

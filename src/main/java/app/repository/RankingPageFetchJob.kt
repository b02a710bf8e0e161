package app.repository

import nu.veldezo.event_core.data.model.RankingPagedCollection

class RankingPageFetchJob(
    private val rankingRepository: RankingRepository,
    private val url: String
) {
    /** The page loads pass their continuation too (the job is its own suspend call). */
    constructor(rankingRepository: RankingRepository, url: String, continuation: kotlin.coroutines.Continuation<*>?) : this(rankingRepository, url)

    suspend fun run(): RankingPagedCollection {
        @Suppress("BlockingMethodInNonBlockingContext")
        val result = rankingRepository.rankingApi.fetchRankings(url)

        // The page's items replace stored participants; a failing fetch throws before anything is
        // written.
        rankingRepository.participantDao.replaceAll(result.items)

        return result
    }
}

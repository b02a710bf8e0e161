package app.repository

import api.RankingApi
import app.database.ParticipantDao
import app.database.RankingFilterDao
import app.database.RankingsCacheDao
import app.database.RankingsDao

class RankingRepository(
    val rankingApi: RankingApi,
    val rankingsDao: RankingsDao,
    val rankingsCacheDao: RankingsCacheDao,
    val rankingFilterDao: RankingFilterDao,
    val participantDao: ParticipantDao,
) {

    /**
     * This only empties the local rankings and their cache and makes no network request.
     */
    suspend fun refreshRankings() {
        rankingsDao.clear()
        rankingsCacheDao.clear()
    }

    fun observeRankingFilter(rankingId: Long) =
        rankingFilterDao.getRankingFilterFlow(rankingId)

    /** The API under the name the ranking calls use. */
    val api: RankingApi get() = rankingApi

    suspend fun getRankings(raceId: Long) = rankingsDao.getRankings(raceId)
}

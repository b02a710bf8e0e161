package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter
import api.RankingApi
import app.flags.AppFlags
import app.database.ParticipantDao
import app.database.RankingFilterDao
import app.database.RankingsCacheDao
import app.database.RankingsDao
import nu.veldezo.event_core.data.model.RankingPagedCollection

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

    /** The ranking's stored filter, as LiveData (DispatchLambda 1). */
    fun observeById(rankingId: Long): LiveData<RankingFilter?> = observeRankingFilter(rankingId).asLiveData()

    /** Stores the filter [selection] (its values that filter) as ranking [rankingId]'s; its list is fetched with it. */
    suspend fun saveRankingFilter(rankingId: Long, selection: Map<String, Any>) {
        val parameters = selection.filterValues { it != "" && it != false }.mapValues { it.value.toString() }
        rankingFilterDao.saveRankingFilter(RankingFilter(rankingId, AppFlags.currentEventId(), parameters = parameters))
    }

    /** The API under the name the ranking calls use. */
    val api: RankingApi get() = rankingApi

    /**
     * The race's stored rankings. None stored (the sync clears them): the selected event's rankings are
     * fetched and stored first; a failed fetch throws.
     */
    suspend fun getRankings(raceId: Long): List<Ranking> {
        rankingsDao.getRankings(raceId).ifEmpty { null }?.let { return it }
        syncSessionList(AppFlags.currentEventId())
        return rankingsDao.getRankings(raceId)
    }

    /** The values of a filter selection that filter: those left unset (empty, off) are dropped. */
    fun filterValues(selection: Map<String, Any>): LiveData<Map<String, Any>> =
        MutableLiveData(selection.filterValues { it != "" && it != false })

    /**
     * The participants of the race's (first) ranking that match [query], the first page; an empty
     * page when the race has no ranking stored.
     */
    suspend fun searchRankings(raceId: Long, query: String): RankingPagedCollection {
        val ranking = getRankings(raceId).firstOrNull() ?: return RankingPagedCollection()
        return rankingApi.fetchCollection(ranking.id, 0, query, emptyMap())
    }

    /**
     * The first page of the selected ranking, with its stored filter; null when no ranking is selected or
     * the page fails to load, which [onFailure] is told of.
     */
    fun getRankingPageLive(ranking: Any?, onFailure: (Throwable) -> Unit): LiveData<RankingPagedCollection?> = liveData {
        val id = (ranking as? Ranking)?.id
        emit(if (id == null) null else firstPage(id, rankingFilterDao.getRankingFilterFlow(id).first(), onFailure))
    }

    /** The selected ranking's first page again each time its stored filter changes, with that filter's parameters. */
    fun getRankingUpdatesLive(ranking: Any?, onFailure: (Throwable) -> Unit): LiveData<RankingPagedCollection?> {
        val id = (ranking as? Ranking)?.id ?: return MutableLiveData(null)
        return rankingFilterDao.getRankingFilterFlow(id).map { filter ->
            if (filter == null) null else firstPage(id, filter, onFailure)
        }.asLiveData()
    }

    private suspend fun firstPage(id: Long, filter: RankingFilter?, onFailure: (Throwable) -> Unit) =
        runCatching { rankingApi.fetchCollection(id, 0, null, filter?.parameters.orEmpty()) }.onFailure(onFailure).getOrNull()
}

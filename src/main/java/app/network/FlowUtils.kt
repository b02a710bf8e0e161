package app.network

import app.repository.RankingPageFetchJob
import nu.veldezo.shared.data.network.Status

/** The ranking page loads' network calls: a job run as a result, and its data. */
object FlowUtils {
    /** Runs the page fetch; an HTTP or connection error becomes an error result. */
    suspend fun fetch(job: RankingPageFetchJob): NetworkResult<nu.veldezo.event_core.data.model.RankingPagedCollection> = safeApiCall { job.run() }

    /** Runs a paged load (the saved events' pages); an HTTP or connection error becomes an error result. */
    suspend fun <T> fetch(load: suspend () -> T): NetworkResult<T> = safeApiCall { load() }
    /** Runs the ranking search's fetch, as [fetch] above. */
    suspend fun fetch(job: app.repository.RankingStoreContinuation) = safeApiCall { job.run() }

    /** The data of a successful result, null for an error. */
    fun <T> dataOrNull(result: NetworkResult<T>): T? = if (result.status == Status.SUCCESS) result.data else null
}

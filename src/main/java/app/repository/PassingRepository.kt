package app.repository

import api.PassingApi
import app.flags.AppFlags
import app.network.NetworkResult
import app.network.safeApiCall
import nu.veldezo.event_core.data.model.LivePassing

/** The passings (cyrato) of the selected event, as the server has them. */
class PassingRepository(val passingApi: PassingApi) {
    /** Every passing of the selected event's participants. */
    suspend fun load(): NetworkResult<List<LivePassing>> = safeApiCall { passingApi.getPassings(AppFlags.current()) }

    /** The passings of the selected event's participants still on the course. */
    suspend fun syncLiveCyrato(): NetworkResult<List<LivePassing>> = safeApiCall { passingApi.fetchLiveCyrato(AppFlags.current()) }
}

/** The name the tracking and participant screens give the passing repository. */
typealias LivePassingRepository = PassingRepository

package app.repository

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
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
    suspend fun syncLiveCyrato(): NetworkResult<List<LivePassing>> =
        safeApiCall { passingApi.fetchLiveCyrato(AppFlags.current()) }.also { live.postValue(it) }

    /** The participant's latest live passing as the server has it now; null when it has none or cannot be reached. */
    fun observePassingNow(participantId: Long): LiveData<LivePassing?> = liveData {
        emit(syncLiveCyrato().data?.lastOrNull { it.participantId == participantId })
    }

    private val live = MutableLiveData<NetworkResult<List<LivePassing>>>()

    /** Fetches the live passings again; [passing] shows them. */
    suspend fun refresh(): NetworkResult<List<LivePassing>> = syncLiveCyrato()

    /** The race's live passings as the latest sync gave them. */
    fun passing(raceId: Long): LiveData<NetworkResult<List<LivePassing>>> =
        live.map { result -> result.copy(data = result.data?.filter { it.raceId == raceId }) }
}

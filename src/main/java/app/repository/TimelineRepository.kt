package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import api.GpsApi
import api.TimelineApi
import app.database.LivePassingDao
import app.database.ParticipantDao
import app.database.TimelineDao
import app.flags.AppFlags
import app.network.NetworkResult
import app.network.safeApiCall
import nu.veldezo.event_core.data.model.Timeline

class TimelineRepository(val livePassingDao: LivePassingDao, val participantDao: ParticipantDao, val timelineDao: TimelineDao, val timelineApi: TimelineApi, val gpsApi: GpsApi) {
    /** The GPS host's service, as the live passing sync names it. */
    val livePassingApi: GpsApi get() = gpsApi

    /** The stored timeline of the selected event. */
    fun timeline(): LiveData<Timeline?> = timelineDao.observeTimeline(AppFlags.current()).asLiveData()

    /** Fetches the selected event's timeline and stores it. */
    suspend fun syncTimeline(): NetworkResult<Timeline> = safeApiCall { TimelineSync(this).load() }

    /** Fetches the timeline of [eventId] and stores it. */
    suspend fun refresh(eventId: Long): NetworkResult<Timeline> = safeApiCall {
        timelineApi.fetchTimeline(eventId).also { timelineDao.insert(it) }
    }
}

package app.repository

import app.config.currentTime
import nu.veldezo.event_core.data.model.LivePassing

class LivePassingSyncJob(
    private val livePassingRepository: TimelineRepository
) {
    suspend fun run(): List<LivePassing> {
        @Suppress("BlockingMethodInNonBlockingContext")
        val liveCyrato = livePassingRepository.livePassingApi.fetchLiveCyrato(currentTime())

        // Old rows are deleted only after the fetch returns, so a failed request leaves stored
        // cyrato untouched.
        livePassingRepository.livePassingDao.deleteByGpsDeviceUsage()
        livePassingRepository.livePassingDao.saveLivePassing(liveCyrato)

        livePassingRepository.participantDao.replaceAll(liveCyrato.mapNotNull { it.participant })

        return liveCyrato
    }
}

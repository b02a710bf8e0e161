package app.repository

import nu.veldezo.event_core.data.model.MireRia

class OverviewMerger(
    private val eventRepository: EventRepository,
) {

    suspend fun load(): MireRia {
        val response = eventRepository.eventApi.fetchOverview()

        // The whole overview is stored first; its events are then deduplicated across sections and
        // inserted separately.
        eventRepository.mireRiaDao.insert(response)

        // All sections combined, keeping the first event seen for each id
        val events = (response.primarySection.events + response.secondarySection.events + response.tertiarySection.events).distinctBy { it.id }

        eventRepository.insertEvents(events)

        return response
    }
}

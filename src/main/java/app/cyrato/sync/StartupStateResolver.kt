package app.cyrato.sync

import app.bridge.EventConfigBridge
import app.flags.AppFlags
import app.network.unwrap
import app.preferences.PreferenceHolder
import app.repository.EventRepository
import kotlinx.coroutines.withTimeoutOrNull
import nu.veldezo.event_core.data.model.StartupState

class StartupStateResolver(
    private val eventRepository: EventRepository,
    private val eventConfigBridge: EventConfigBridge
) {

    suspend fun loadStartupEvent(eventId: Long): StartupState {
        // Gives up after 3000 ms and yields null instead of throwing.
        val eventResult = withTimeoutOrNull(3000L) { eventRepository.fetchEvent(eventId) }

        // The stored event is only used when the backend did not report it as not found.
        val localEvent = eventRepository.getEvent(eventId = eventId)
        // Elvis binds looser than the safe-call chain, so the 404 check filters only the local
        // event. On a timeout eventResult is null, the check passes and the local event is used.
        val event = eventResult?.data ?: localEvent
            ?.takeIf { eventResult?.error?.code == 404 == false }

        if (event != null) {
            AppFlags.onEventLoaded(event)
            return StartupState.EventApp(event)
        }

        // No usable event: clear the stored id before returning the default state.
        PreferenceHolder.eventId = null
        eventRepository.cleanupEventData(keepEventId = eventId)
        return eventConfigBridge.defaultStartupState()
    }

    suspend fun loadFirstPageEvent(): StartupState {
        val firstPageState = withTimeoutOrNull(3000L) {
            eventRepository.fetchEvents(page = 1).unwrap()
        } ?: return eventConfigBridge.defaultStartupState()

        // The first page's first event becomes the selected one, as a stored event does.
        val firstEvent = firstPageState.items.firstOrNull()?.takeIf { firstPageState.pagination?.currentPage == 1 }
        firstEvent?.let { AppFlags.onEventLoaded(it) }
        // Missing pagination, any page other than 1 or an empty page falls back to the default state.
        return firstEvent?.let { StartupState.EventApp(it) } ?: eventConfigBridge.defaultStartupState()
    }

    /** Loads the stored event's details again (after a sign-in change); null without a stored event. */
    suspend fun load(): StartupState? = PreferenceHolder.eventId?.let { loadStartupEvent(it) }
}

package mireria

import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.events_overview.MireRiaViewModel
import util.getOrNull

private suspend fun prepareViewModel(model: MireRiaViewModel) = with(model) {
    loadSavedProfile()
    // A null result ends here, so events are not fetched and loading never raised.
    profileRepository.setNewsletter(true).getOrNull() ?: return@with
    fetchEvents()
    // Keep the flag raised for two seconds before clearing it again
    mutableLoading.value = true
    delay(2000L)
    mutableLoading.value = false
}

package owner

import nu.veldezo.event_core.data.model.StartupState

/** Something that follows the event the app started with; MainViewModel.observeEvent hands it the startup state. */
interface EventOwner {
    suspend fun onStartup(state: StartupState?)
}

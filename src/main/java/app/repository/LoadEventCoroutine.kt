package app.repository

import nu.veldezo.event_core.data.model.Event

// Toggles the favourite state of the event through the repository
suspend fun loadEvent(event: Event, repository: EventRepository): Event {
    // The returned event comes from the repository, not the passed-in one.
    return if (event.isFavourite) {
        repository.fetchAndRemoveFavourite(event.id)
    } else {
        repository.fetchAndAddFavourite(event.id)
    }
}

package app.repository

import nu.veldezo.event_core.data.model.Event

/** An API answer with its HTTP status, as the continuation files name it. */
typealias Response<T> = retrofit2.Response<T>

typealias POI = nu.veldezo.event_core.data.model.Poi

/** The events repository, under the name the paged-collection calls give it. */
typealias PagedCollectionRepository = EventRepository

/** The participant repository, under the name the splits call gives it. */
typealias ParticipantSplitsRepository = ParticipantRepository

/** The events running at the moment, as the explore screen lists them. */
data class TimeTrackerSession(val events: List<Event> = emptyList()) : List<Event> by events

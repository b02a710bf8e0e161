package nu.veldezo.event_core.feature.events_overview.model

/** A section header of the events overview. */
data class MireRiaHeaderSection(val type: MireRiaHeaderType)

package records

import nu.veldezo.event_core.data.model.Shortcut

/** The shortcuts of an event as last fetched (table list_shortcuts_cache). */
data class ListShortcutsCache(
    @JvmField val eventId: Long,
    @JvmField val items: List<Shortcut> = emptyList(),
)

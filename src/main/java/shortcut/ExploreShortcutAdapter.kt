package shortcut

import explore.ExploreRowAdapter
import nu.veldezo.event_core.data.model.Shortcut

/** The event's shortcuts on the explore screen. */
class ExploreShortcutAdapter(onClick: (Shortcut) -> Unit) :
    ExploreRowAdapter<Shortcut>({ it.title to it.description }, onClick)

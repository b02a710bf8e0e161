package filterpresets

import nu.veldezo.event_core.data.model.EventFilterPreset

/** A row of the events map's presets: the preset and whether it is the selected one. */
typealias FilterPresetItem = Pair<EventFilterPreset, Boolean>

val FilterPresetItem.preset: EventFilterPreset get() = first

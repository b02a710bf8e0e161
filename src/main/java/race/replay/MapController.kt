package race.replay

/** The compare screen's name for the replay's map helper (the same job: the map once the map fragment has it). */
typealias MapController = replay.MapHelper

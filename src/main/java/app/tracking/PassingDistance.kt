package app.tracking

import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Race

/** The distance from the start of a passing: its own, else that of its loop in the race; 0 when unknown. */
fun passingDistance(passing: LivePassing, race: Race?): Double =
    passing.distanceFromStart.takeIf { it > 0 }
        ?: race?.timingLoops?.firstOrNull { it.id == passing.timeline.id }?.distance
        ?: passing.timeline.distance
        ?: 0.0

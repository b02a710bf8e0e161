package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import events.tracx.courseduduc.R

/** The race info sheet's directions: to the race's result and to a passing (destinations without a screen in the code). */
object TrackingDirections {
    fun actionToRaceResultFragment(raceId: Long): NavDirections = Directions(R.id.action_to_raceResultFragment, "raceId" to raceId)

    fun actionToPassingFragment(config: RaceConfig): NavDirections = Directions(R.id.action_to_passingFragment, "config" to config)

    private class Directions(private val id: Int, private val argument: Pair<String, Any>) : NavDirections {
        override val actionId get() = id
        override val arguments get() = bundleOf(argument)
    }
}

/** A passing the race info sheet opens: the race and the timing loop passed. */
data class RaceConfig(val raceId: Long, val timingLoopId: Long) : java.io.Serializable

package nu.veldezo.event_core.feature.ranking

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Participant

/** The ranking search's navigation actions, as Safe Args would write them from main_nav_graph. */
object SearchRankingFragmentDirections {
    /** The participant of a found row, in the participant detail sheet (the race is the searched one). */
    fun searchRankingToParticipants(rank: Participant, raceId: Long?): NavDirections = object : NavDirections {
        override val actionId = R.id.searchRankingToParticipants
        override val arguments = bundleOf("participantId" to rank.id, "raceId" to (raceId ?: -1L))
    }
}

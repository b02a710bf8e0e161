package nu.veldezo.event_core.feature.ranking

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.flags.AppFlags
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Participant

/** The ranking list's navigation actions, as Safe Args would write them from main_nav_graph. */
object RankingListFragmentDirections {
    /** The participant of a tapped ranking row, in the participant detail sheet. */
    fun rankingListToParticipant(ranking: Participant): NavDirections = object : NavDirections {
        override val actionId = R.id.rankingListToParticipant
        override val arguments = bundleOf("participantId" to ranking.id)
    }

    fun rankingInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_ranking_list_to_rankingInfoBottomSheetFragment)

    /** The selected event's detail sheet. */
    fun rankingEventActionToEventInfo(): NavDirections = object : NavDirections {
        override val actionId = R.id.rankingEventActionToEventInfo
        override val arguments = bundleOf("eventId" to AppFlags.currentEventId())
    }

    fun rankingEventActionToChat(): NavDirections = ActionOnlyNavDirections(R.id.rankingEventActionToChat)

    fun rankingListToEventListNavGraph(): NavDirections = ActionOnlyNavDirections(R.id.rankingListToEventListNavGraph)

    fun rankingListToRaceSelection(): NavDirections = ActionOnlyNavDirections(R.id.rankingListToRaceSelection)
}

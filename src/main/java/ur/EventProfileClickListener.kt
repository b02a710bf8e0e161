package ur

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.flags.AppFlags
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.profile.EventProfileFragment

/**
 * The event profile's buttons, by [kind]: 0 leaderboard, 1 participants, 2 spectating, 3 live,
 * 4 schedule, 5 sponsors (the last two in explore), 6 event info (the selected event's sheet).
 */
class EventProfileClickListener(private val fragment: EventProfileFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val navController = fragment.findNavController()
        when (kind) {
            0 -> navController.navigate(R.id.ranking_list)
            1 -> navController.navigate(R.id.findParticipantsFragment)
            2 -> navController.navigate(R.id.favoritesFragment)
            3 -> navController.navigate(R.id.tracking)
            4, 5 -> navController.navigate(R.id.explore)
            else -> navController.navigate(R.id.eventDetailBottomSheetFragment, bundleOf("eventId" to AppFlags.currentEventId()))
        }
    }
}

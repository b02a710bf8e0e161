/*
 * Builds a scrolling column for one timing loop of a race. It reads the race and loop ids from the
 * "config" argument and takes the passing and participant APIs from the application's component.
 * In a coroutine tied to the view, it fetches the loop's name and each passing's participant, then
 * adds the column to the ScrollView root.
 */
package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di2.AppComponent
import app.network.safeApiCall
import components.GeneratedComponentManager
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.about.AboutFragment

/**
 * The passings at a timing loop of a race (the race info sheet's loop rows): the loop's name, then each
 * participant who passed it, with the time, in the order passed.
 */
class PassingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val config = requireArguments().getSerializable("config") as RaceConfig
        val graph = (requireActivity().application as GeneratedComponentManager).generatedComponent() as AppComponent
        val passingApi = graph.passingRepositoryProvider.get().passingApi
        val participantApi = graph.participantRepositoryProvider.get().participantApi
        viewLifecycleOwner.lifecycleScope.launch {
            val loop = safeApiCall { passingApi.getReplayRace(config.raceId) }.data?.timingLoops?.firstOrNull { it.id == config.timingLoopId }
            // Passings without a time are dropped, which is why the time can be unwrapped with !!
            // below; the rest sort by time, earliest first.
            val passings = graph.passingRepositoryProvider.get().load().data.orEmpty()
                .filter { it.raceId == config.raceId && it.timeline.id == config.timingLoopId && it.passingTime != null }
                .sortedBy { it.passingTime }
            // Two rows per passing, name then time of day, so two passings under a named loop give
            // five rows; each participant is fetched in turn, and a failed fetch leaves an empty
            // name.
            val rows = passings.flatMap { passing ->
                val participant = safeApiCall { participantApi.fetchParticipant(passing.participantId) }.data
                listOf(participant?.name.orEmpty(), passing.passingTime!!.toLocalTime().toString())
            }
            (view as ScrollView).addView(AboutFragment.column(view.context, listOfNotNull(loop?.name) + rows))
        }
    }
}

/*
 * Shows a paged, filterable list of a race's participants and asks the view model for more
 * whenever the user scrolls, refreshes or clears filters. Every reload goes through
 * FindParticipantsViewModel.loadParticipants, which replaces the list when its pagination is null
 * and appends to it otherwise. Callers that want to start over therefore clear the pagination
 * first. The view model's loading flag, race and visible participants drive the refresh spinner,
 * the save button and the adapter. Signals from the activity-wide MainViewModel trigger reloads
 * and scroll the list back to the top.
 */
package nu.veldezo.event_core.feature.participants

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.observeSource
import androidx.camera.extensions.internal.sessionprocessor.viewLifecycleObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import fragmentutil.createFragmentLazy
import nu.veldezo.event_core.databinding.FragmentFindParticipantsBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import participantlist.ActiveFilterAdapter
import participantlist.ParticipantAdapter
import app.flags.AppFlags

@AndroidEntryPoint
class FindParticipantsFragment : Hilt_FindParticipantsFragment() {

    /**
     * The lambda clears the results list's adapter, since participantAdapter is a fragment field
     * and lives longer than the view.
     */
    val binding by viewLifecycleObserver(FragmentFindParticipantsBinding::bind) {
        it.searchResults.adapter = null
    }
    private val viewModel: FindParticipantsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val fragmentLazy = createFragmentLazy(this)

    private val activeFilterAdapter = ActiveFilterAdapter { viewModel.loadParticipants() }
    /**
     * The three lambdas reload participants, scroll the results to the top and leave the screen.
     */
    private val participantAdapter = ParticipantAdapter(
        this,
        false,
        true,
        { viewModel.loadParticipants() },
        { binding.searchResults.scrollToPosition(0) },
        { findNavController().navigateUp() },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.send(
            AnalyticsEvent("find_participants_view", AnalyticsParams())
        )

        // Pads the root by the status bar height so the top bar sits below it; the insets are
        // returned so they still pass on.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            root.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        // Back button
        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.topBar.layoutTransition.setAnimateParentHierarchy(false)

        binding.clearFilters.apply {
            imageTintList = AppFlags.primaryColorStateList()

            // Clears the active filters and restarts the list from the first page.
            setOnClickListener {
                activeFilterAdapter.submitList(null)
                // Pagination must be null before the load so the fetched page replaces the list
                // instead of being appended; a call made while a page is loading is dropped by the
                // view model.
                viewModel.pagination = null
                viewModel.loadParticipants()
            }
        }

        binding.openFilterMenu.setImageTintList(AppFlags.primaryColorStateList())

        binding.saveParticipants.setOnClickListener {
            findNavController().navigateUp()
        }

        // Manual refresh
        binding.swiperefresh.setOnRefreshListener {
            // Reloads from the first page.
            viewModel.pagination = null
            // Clearing pagination first makes this a first-page load, so the refreshed page
            // replaces the current results.
            viewModel.loadParticipants()
        }

        // Active filters
        binding.activeFilters.adapter = activeFilterAdapter

        // Search results
        binding.searchResults.apply {
            // This runs on every scroll change; canScrollVertically(1) is false at the bottom, and
            // repeated calls while a page loads are dropped by the view model's active-job check.
            setOnScrollChangeListener { list, _, _, _, _ ->
                // Load the next page once the end of the list is reached
                if (!list.canScrollVertically(1)) {
                    viewModel.loadParticipants()
                }
            }

            adapter = participantAdapter
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // it == true treats a null value as not refreshing.
            binding.swiperefresh.isRefreshing = it == true
        }
        // Save stays disabled until the view model finds a race whose uid matches its raceId.
        viewModel.race.observe(viewLifecycleOwner) { race ->
            binding.saveParticipants.isEnabled = race != null
        }
        viewModel.visibleParticipants.observe(viewLifecycleOwner) { participants ->
            participantAdapter.submitList(participants)
        }
        mainViewModel.participantsChanged.observe(viewLifecycleOwner) {
            // If pagination is set, this loads the next page and appends it instead of restarting
            // the list.
            viewModel.loadParticipants()
        }

        // Observe filter setting
        mainViewModel.liveFilterParticipants.observeSource(viewLifecycleOwner) {
            // Each change of the filter setting scrolls the results back to the top.
            binding.searchResults.scrollToPosition(0)
        }
    }
}

/*
 * Lets the user search participants by text and pages through the results as the list scrolls.
 * Submitting with the search key or pulling to refresh calls search with first set, which replaces
 * the results. Reaching the list's end or the adapter's reload callback asks for the next page
 * with first unset. Every edit is also pushed into the view model's searchQuery. The loading flag
 * drives the refresh spinner, and searchResultsState feeds the adapter.
 */
package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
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
import nu.veldezo.event_core.databinding.FragmentSearchParticipantsBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import participantlist.ParticipantAdapter
import textinput.onTextChanged
import app.flags.AppFlags

@AndroidEntryPoint
class SearchParticipantsFragment : Hilt_SearchParticipantsFragment() {

    /**
     * The lambda clears the results list's adapter, since participantAdapter is a fragment field
     * and lives longer than the view.
     */
    val binding by viewLifecycleObserver(FragmentSearchParticipantsBinding::bind) {
        it.searchResults.adapter = null
    }
    private val viewModel: SearchParticipantsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val fragmentLazy = createFragmentLazy(this)

    /**
     * The reload callback reads the search field at call time, so the next page follows whatever
     * text the field shows then.
     */
    private val participantAdapter = ParticipantAdapter(
        this,
        false,
        true,
        { viewModel.search(binding.searchBar.text.toString(), false) },
        { binding.searchResults.scrollToPosition(0) },
        { findNavController().navigateUp() },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ParticipantAdapter(
            this,
            false,
            true,
            { viewModel.search(binding.searchBar.text.toString(), false) },
            { binding.searchResults.scrollToPosition(0) },
            { findNavController().navigateUp() },
        )

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            root.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        // Back button
        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.openFilterMenu.setImageTintList(AppFlags.primaryColorStateList())

        // Clear the search field
        binding.clearFilters.setOnClickListener {
            // This only empties the field; it calls no search directly.
            binding.searchBar.text.clear()
        }

        binding.searchBar.onTextChanged {
            // Each edit updates searchQuery; this listener starts no search itself.
            viewModel.searchQuery.value = it.toString()
        }

        // Manual refresh
        binding.swiperefresh.setOnRefreshListener {
            // first = true ignores the stored pagination and replaces the results with a fresh
            // first page.
            viewModel.search(binding.searchBar.text.toString(), true)
        }

        binding.searchResults.apply {
            setOnScrollChangeListener { list, _, _, _, _ ->
                // Load the next page once the end of the list is reached
                if (!list.canScrollVertically(1)) {
                    // Next-page requests are ignored by the view model while a first-page search
                    // is still running, because that search sets the pagination they need.
                    viewModel.search(binding.searchBar.text.toString(), false)
                }
            }

            adapter = participantAdapter
        }

        // Search field enter key handler
        binding.searchBar.setOnEditorActionListener { _, actionId, _ ->
            // Submit on enter
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.search(binding.searchBar.text.toString(), true)
                // Returning true marks the search action as handled; any other action returns
                // false so its default handling still applies.
                return@setOnEditorActionListener true
            }

            false
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // it == true treats a null value as not refreshing.
            binding.swiperefresh.isRefreshing = it == true
        }

        // Search results from the view model
        viewModel.searchResultsState.observe(viewLifecycleOwner) { participants ->
            participantAdapter.submitList(participants)
        }

        // Observe filter setting
        mainViewModel.liveFilterParticipants.observeSource(viewLifecycleOwner) {
            // Each change of the filter setting scrolls the results back to the top.
            binding.searchResults.scrollToPosition(0)
        }
    }
}

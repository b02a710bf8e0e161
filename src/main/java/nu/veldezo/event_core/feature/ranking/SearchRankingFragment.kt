/*
 * Searches the entries of one race. The race comes from the navigation arguments and is stored in
 * SearchRankingViewModel in onCreate, each edit of the search bar goes to queryLive, and the view
 * model's results are submitted to the paged adapter. Pull-to-refresh and every view creation run
 * a forced search with the bar's current text, while typing runs an unforced one. The spinner
 * follows the searching flag and stops on any error.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.observeEvent
import androidx.camera.extensions.internal.sessionprocessor.viewLifecycleObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import nav.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSearchRankingsBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import rankings.RankingLoadStateAdapter
import rankings.SearchRankingFragmentArgs
import theme.iconTint
import widget.onTextChanged

@AndroidEntryPoint
class SearchRankingFragment : Hilt_SearchRankingFragment() {

    /**
     * Clearing the adapter on view destruction detaches searchAdapter, a fragment field, from the
     * old RecyclerView.
     */
    val binding by viewLifecycleObserver(FragmentSearchRankingsBinding::bind) {
        it.recyclerView.adapter = null
    }
    private val viewModel by viewModels<SearchRankingViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val navController by lazyNavController()
    private val args by navArgs<SearchRankingFragmentArgs>()

    /**
     * A tapped entry opens its participants with whatever race id raceIdLive holds at that moment,
     * which may be null.
     */
    private val searchAdapter = RankingLoadStateAdapter(
        this,
        { rank ->
            navController.navigate(
                SearchRankingFragmentDirections.searchRankingToParticipants(rank, viewModel.raceIdLive.value)
            )
        },
        { binding.swipeRefresh.isRefreshing = true },
        { binding.swipeRefresh.isRefreshing = false },
        { binding.recyclerView.scrollToPosition(0) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // raceIdLive drives the race name shown as the hint, and raceId keeps the plain id; both
        // are set here, before the view's first search.
        viewModel.raceIdLive.value = args.raceIdLive
        viewModel.raceId = args.raceId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keep the content below the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top)
            insets
        }

        binding.backButton.setOnClickListener {
            navController.popBackStack()
        }
        binding.searchBar.onTextChanged {
            // Every text change is pushed into queryLive, and the view model's source for it
            // starts an unforced search.
            viewModel.queryLive.value = it
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.search(binding.searchBar.text.toString(), true)
        }
        binding.searchIcon.imageTintList = iconTint()
        binding.clearButton.setOnClickListener {
            binding.searchBar.text = null
        }
        // Scrolling the results takes focus away from the search bar.
        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            binding.searchBar.clearFocus()
        }
        binding.recyclerView.adapter = searchAdapter
        // The first search runs forced each time the view is created, using whatever text the bar
        // holds then.
        viewModel.search(binding.searchBar.text.toString(), true)

        viewModel.error.observe(viewLifecycleOwner) {
            // Any error value, even null, stops the spinner.
            binding.swipeRefresh.isRefreshing = false
        }
        viewModel.searching.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }
        viewModel.raceNameLive.observe(viewLifecycleOwner) {
            // The selected race's name becomes the search bar's hint.
            binding.searchBar.hint = it
        }

        viewModel.searchResultsLive.observe(viewLifecycleOwner) {
            searchAdapter.submitList(it)
        }

        mainViewModel.participantsState.observeEvent(viewLifecycleOwner) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }
}

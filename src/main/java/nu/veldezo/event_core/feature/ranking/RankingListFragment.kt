/*
 * Shows the rankings of the selected race. There is a list of rankings (rankingAdapter), where a
 * tap sets the view model's refreshTrigger, and a paged list of entries (pagedAdapter), where a
 * tap opens the participant. onCreate stores a race passed in the arguments and listens for the
 * race picked in the selection dialog, and that choice feeds RankingViewModel.selectRace.
 * onViewCreated wires the header buttons, pull-to-refresh and retry. It also asks for the next or
 * previous page when the list reaches either end, and mirrors the view model's LiveData into
 * visibility, content descriptions and the refresh spinner.
 */
package nu.veldezo.event_core.feature.ranking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams as AnalyticsProperties
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.observeEvent
import androidx.camera.extensions.internal.sessionprocessor.observeNonNull
import androidx.camera.extensions.internal.sessionprocessor.viewLifecycleObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.preferences.PreferenceHolder
import com.thecloseapp.close.channel.sdk.CloseChannelController
import dagger.hilt.android.AndroidEntryPoint
import nav.lazyNavController
import nu.veldezo.event_core.databinding.FragmentRankingListBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import app.dispatch.RankingAdapter
import app.dispatch.RankingListClickListener
import rankings.RankingLoadStateAdapter
import theme.iconTint

@AndroidEntryPoint
class RankingListFragment : Hilt_RankingListFragment() {

    /**
     * When the view is destroyed, the recycler's adapter is cleared, so pagedAdapter, a fragment
     * field that outlives the view, is detached from the old RecyclerView and can be attached to
     * the next one.
     */
    val binding by viewLifecycleObserver(FragmentRankingListBinding::bind) {
        it.recyclerView.adapter = null
    }
    val viewModel by viewModels<RankingViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    val navController by lazyNavController()

    /**
     * Tapping a ranking makes it the selected one; through refreshTrigger the view model switches
     * its page and update sources to that ranking.
     */
    private val rankingAdapter = RankingAdapter { ranking ->
        viewModel.refreshTrigger.value = ranking
    }

    /**
     * The callbacks open the tapped entry's participant, turn the swipe spinner on and off, and
     * jump the list to the top; the last three touch binding, so they only work while the view
     * exists.
     */
    private val pagedAdapter = RankingLoadStateAdapter(
        this,
        { ranking ->
            navController.navigate(RankingListFragmentDirections.rankingListToParticipant(ranking))
        },
        { binding.swipeRefresh.isRefreshing = true },
        { binding.swipeRefresh.isRefreshing = false },
        { binding.recyclerView.scrollToPosition(0) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opened on a race (the race info sheet's result): it is the race viewed last, which the default race
        // load selects; this runs before the view model is made.
        arguments?.getLong("raceId", -1L)?.takeIf { it != -1L }?.let {
            // getLong gives -1 when the argument is absent, so nothing is written unless a race id
            // was passed; apply updates the in-memory preferences at once and writes to disk
            // later.
            PreferenceHolder.defaultPreferences.edit().putLong("last_viewed_ranking_race", it).apply()
        }

        // Set the dialog fragment result listener
        setFragmentResultListener("request_selected_race") { _, bundle ->
            viewModel.selectRace(bundle.getLong("race_id"))
        }
    }

    /**
     * Each time the view is created, one rankings_view event is tracked; every observer below uses
     * viewLifecycleOwner, so it stops when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Send analytics event
        viewModel.analytics.tracker.track(AnalyticsEvent("rankings_view", AnalyticsProperties()))

        // Keep the content below the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top inset is applied; for example, a 24 px status bar gives the root 24 px
            // of top padding, and the insets are returned so children still receive them.
            root.updatePadding(top = systemBars.top)
            insets
        }

        binding.headerContainer.layoutTransition.setAnimateParentHierarchy(false)
        binding.infoButton.setOnClickListener {
            navController.navigate(RankingListFragmentDirections.rankingInfo())
        }
        binding.headerIcon.imageTintList = iconTint()
        binding.leftActionButton.apply {
            imageTintList = iconTint()
            setOnClickListener {
                val directions = RankingListFragmentDirections.rankingEventActionToEventInfo()
                navController.navigate(directions)
            }
        }
        binding.rightActionButton.apply {
            imageTintList = iconTint()
            // The event chat, as the timeline opens it: the channel SDK's screen on the app user's channel.
            setOnClickListener {
                CloseChannelController.getInstance(requireActivity().application).openChannelMessagesView(requireActivity(), null)
            }
        }
        binding.eventListButton.setOnClickListener {
            val directions =
                RankingListFragmentDirections.rankingListToEventListNavGraph()
            navController.navigate(directions)
        }
        binding.swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh selects the same race again; selectRace then keeps the chosen
            // ranking and reloads its page once the race's rankings arrive.
            viewModel.selectRace(viewModel.selectedRace.value)
        }
        binding.emptyIcon.imageTintList = iconTint()
        binding.retryButton.setOnClickListener {
            // Retry runs the same reload as pull-to-refresh.
            viewModel.selectRace(viewModel.selectedRace.value)
        }
        // Each button gets its own RankingListClickListener built with this fragment and a
        // different number.
        binding.filterButton.setOnClickListener(RankingListClickListener(this, 1))
        binding.searchButton.setOnClickListener(RankingListClickListener(this, 2))
        binding.scrollToTopButton.setOnClickListener(RankingListClickListener(this, 4))
        binding.categoryList.adapter = rankingAdapter
        binding.listContainer.layoutTransition.setAnimateParentHierarchy(false)
        // canScrollVertically(-1) is true while there is content above, so the header is marked
        // selected once the list has left the top.
        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            binding.headerContainer.isSelected = binding.recyclerView.canScrollVertically(-1)
            // At either end of the list, the page beyond it is loaded.
            if (!binding.recyclerView.canScrollVertically(1)) viewModel.loadNextPage()
            // Both loads return early without a link and do not start a second job while one is
            // active, so repeated scroll events at an end start at most one load at a time.
            if (!binding.recyclerView.canScrollVertically(-1)) viewModel.loadPreviousPage()
        }
        binding.recyclerView.adapter = pagedAdapter
        (binding.header.raceSelector as ConstraintLayout).setOnClickListener {
            navController.navigate(RankingListFragmentDirections.rankingListToRaceSelection())
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // The retry button shows while a failure is held; a later successful race load sets it
            // back to null.
            binding.retryButton.isVisible = it != null
        }
        viewModel.raceSelection.observe(viewLifecycleOwner) {
            // The list appears only when both a race and a ranking are selected.
            binding.listContainer.isVisible = it
        }
        viewModel.raceName.observe(viewLifecycleOwner) {
            binding.header.raceSelector.contentDescription = it
        }
        viewModel.rankingFilter.observe(viewLifecycleOwner) {
            // Any value from the selected ranking's update source stops the pull-to-refresh
            // spinner.
            binding.swipeRefresh.isRefreshing = false
        }
        viewModel.rankingState.observe(viewLifecycleOwner) {
            // Each ranking of the race arrives wrapped with whether it equals the selected one.
            rankingAdapter.submitList(it)
        }
        viewModel.eventIdLive.observe(viewLifecycleOwner) {
            // The chat button shows only once an event id is known.
            binding.rightActionButton.isVisible = it != null
        }
        viewModel.eventName.observe(viewLifecycleOwner) {
            binding.leftActionButton.contentDescription = it
        }
        viewModel.ranksLive.observe(viewLifecycleOwner) {
            // ranksLive holds the event id and race name that are not null, so the header shows as
            // soon as either is known.
            binding.headerContainer.isVisible = !it.isNullOrEmpty()
        }

        // Submit list of rankings to adapter
        viewModel.rankingsLive.observe(viewLifecycleOwner) {
            pagedAdapter.submitList(it)
        }

        mainViewModel.participantsState.observeEvent(viewLifecycleOwner) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
        mainViewModel.notificationsState.observe(viewLifecycleOwner) {
            // The chat button is marked selected whenever the notifications state is not null.
            binding.rightActionButton.isSelected = it != null
        }

        viewModel.loadingLive.observeNonNull(viewLifecycleOwner) {
            // observeNonNull passes on only values that are not null, and each one sets the
            // spinner directly.
            binding.swipeRefresh.isRefreshing = it
        }

        viewModel.rankingItems.observe(viewLifecycleOwner) {
            // rankingItems is true when the current page is missing or has no items, so the empty
            // icon shows for an empty ranking.
            binding.emptyIcon.isVisible = it
        }
    }

    companion object {
        /** The delegated properties, which RankingListClickListener reads as R8's code does. */
        @JvmField
        val properties = emptyArray<kotlin.reflect.KProperty<*>>()
    }
}

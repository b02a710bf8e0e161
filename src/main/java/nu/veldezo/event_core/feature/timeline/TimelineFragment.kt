/*
 * Runs an event's timeline screen: a collapsing app bar with header buttons and a participant
 * menu, a swipe-to-refresh list of timeline items, and a way back to the event list. The fragment
 * keeps no data of its own. It observes LiveData from TimelineViewModel and the activity-scoped
 * MainViewModel, and on each change it only notifies or feeds its adapters. Refreshes go through
 * the view model's refreshTrigger, whose observer calls refresh() and scrolls to the top, while
 * status drives the spinner. The app bar offset listener added in onViewCreated also sets the
 * window's status-bar color, which onPause resets to the scrim.
 */
package nu.veldezo.event_core.feature.timeline

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.EmptyParams
import app.flags.AppFlags
import config.ConfigBridge as EventConfigBridge
import com.google.android.material.appbar.AppBarLayout
import com.thecloseapp.close.channel.sdk.CloseChannelController
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed as LifecycleCompositionStrategy
import coroutines.CoroutineUtils
import dagger.hilt.android.AndroidEntryPoint
import decoration.ListDecoration
import events.tracx.courseduduc.R
import features.ViewBindings
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlin.math.abs
import menu.MenuAdapter
import notifications.NotificationChecker
import nu.veldezo.event_core.databinding.FragmentTimelineBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.global.Feature
import outline.RoundedOutlineProvider
import app.preferences.PreferenceHolder
import results.FragmentResults
import scopes.Scopes
import app.fragments.ScrollToTopListener
import timeline.TimelineAdapter
import timeline.TimelineHeaderAdapter
import util.AppUtils

@AndroidEntryPoint
class TimelineFragment : Hilt_TimelineFragment(), AppBarLayout.OnOffsetChangedListener {

    @Inject
    lateinit var configBridge: EventConfigBridge

    /**
     * The lambda gets the binding and detaches this fragment as the offset listener that
     * onViewCreated adds to the app bar.
     */
    val binding by d_2.f0(this, FragmentTimelineBinding::bind) {
        it.appBar.removeOnOffsetChangedListener(this@TimelineFragment)
    }

    private val viewModel by viewModels<TimelineViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    private val navController by AppUtils.navController(this)

    //region Adapters
    private val headerAdapter = TimelineHeaderAdapter(
        this,
        Feature.PROFILE.isEnabled(),
        { },
        { openChannelChat() },
        { switchEvent() }
    )
    private val menuAdapter = MenuAdapter(this) { }
    /**
     * Of these callbacks, only the third does any work: it calls persistRaceSelection, which
     * stores this event's id with the saved event ids.
     */
    private val timelineAdapter = TimelineAdapter(
        { },
        { },
        { viewModel.persistRaceSelection() },
        { },
        { },
        { },
        { }
    )
    //endregion

    private val navigationIds = listOf(
        R.id.timeline,
        R.id.explore,

        R.id.ranking_list,
        R.id.rankingFilterFragment,
        R.id.searchRankingFragment,
        R.id.profile
    )

    private val pager by lazy {
        Any()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When a "selfie_removed" result arrives, refreshTrigger goes to d_2.c0, the same call
        // that pull-to-refresh makes.
        FragmentResults.listen(this, "selfie_removed") { _, _ ->
            d_2.c0(viewModel.refreshTrigger)
        }

        // A null selected event also counts as a mismatch here, because null never equals a Long
        // id, so this branch runs too.
        if (AppFlags.selectedEvent.value?.id != viewModel.eventId) {
            CoroutineUtils.launchDetached {
                d_2.c0(viewModel.refreshTrigger)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Refresh timeline
        CoroutineUtils.launch(viewModel.viewModelScope) {
            // This runs on the view model's scope, so it can outlive a pause. Unlike
            // viewModel.refresh(), it never touches the refreshing state, so no spinner appears.
            viewModel.timelineRepository.refresh(viewModel.eventId)
        }

        // Remember that this event has been opened
        val openedEventIds = PreferenceHolder.openedEventIds.toMutableList()
        val eventId = viewModel.eventId
        // On the first visit to an event, the id is recorded and a refresh is requested. On later
        // visits, the profile repository is asked for the next onboarding part, with
        // mainViewModel.showOnboardingPart as the callback.
        if (!openedEventIds.contains(eventId)) {
            openedEventIds.add(eventId)
            PreferenceHolder.openedEventIds = openedEventIds

            d_2.c0(viewModel.refreshTrigger)
        } else {
            CoroutineUtils.launch(viewModel.viewModelScope) {
                viewModel.profileRepository.nextOnboardingPart(
                    viewModel.eventId,
                    { },
                    mainViewModel::showOnboardingPart
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Leaving the screen restores the scrim color, because onOffsetChanged may have left the
        // status bar transparent.
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Analytics
        viewModel.analytics.tracker.track(AnalyticsEvent("timeline_view", AnalyticsParams()))

        binding.header.layoutTransition.setAnimateParentHierarchy(false)

        // The composition is disposed together with the fragment's view tree lifecycle, not with
        // the fragment itself.
        binding.composeView.setViewCompositionStrategy(LifecycleCompositionStrategy)
        binding.composeView.setContent {

        }
        binding.icon.setImageTintList(AppFlags.primaryColorStateList())

        binding.eventButton.setOnClickListener {
            switchEvent()
        }

        binding.swipeRefresh.setOnRefreshListener {
            d_2.c0(viewModel.refreshTrigger)
        }

        binding.appBar.run {
            addOnOffsetChangedListener(this@TimelineFragment)
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(this, 1)
        }

        ViewBindings.bindFeatures(binding.liveTracking, arrayOf(Feature.LIVE_TRACKING), true) { }

        binding.headerButtons.adapter = headerAdapter
        binding.menu.adapter = menuAdapter

        binding.recyclerView.run {
            addItemDecoration(ListDecoration(4, this))
            setOnScrollChangeListener(ScrollToTopListener(this@TimelineFragment, 5))
            adapter = timelineAdapter
        }

        mainViewModel.checkNotifications(NotificationChecker(requireContext()))

        mainViewModel.cacheReady.observe(viewLifecycleOwner) {
            menuAdapter.notifyDataSetChanged()
        }

        // Timeline data
        viewModel.raceUpdates.observe(viewLifecycleOwner) {
            timelineAdapter.notifyDataSetChanged()
        }
        viewModel.notifications.observe(viewLifecycleOwner) {
            menuAdapter.notifyDataSetChanged()
        }
        viewModel.refreshTriggerLive.observe(viewLifecycleOwner) {
            // Every refresh trigger refreshes the timeline and scrolls the list back to the first item.
            viewModel.refresh()
            binding.recyclerView.scrollToPosition(0)
        }

        // Refresh state
        viewModel.status.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it == true
        }

        viewModel.participants.observe(viewLifecycleOwner) {
            menuAdapter.notifyDataSetChanged()
        }
        viewModel.timelineItems.observe(viewLifecycleOwner) {
            timelineAdapter.submit(it)
        }
        viewModel.showParticipants.observe(viewLifecycleOwner) {
            binding.menu.isVisible = it == true
        }

        CoroutineUtils.launch(lifecycleScope) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pull-to-refresh works only when the app bar is fully expanded. The offset is 0 there and
        // negative while the bar collapses.
        binding.swipeRefresh.isEnabled = verticalOffset >= 0

        val totalScrollRange = appBarLayout.totalScrollRange
        // Despite its name, this value is how far the bar sits from full collapse, negated. E.g.
        // with a range of 300, an offset of -300 gives 0 (collapsed) and an offset of -100 gives
        // -200.
        val percentage = abs(verticalOffset) - totalScrollRange
        // Only an offset of 0 with a nonzero range makes the status bar transparent. A bar with no
        // scroll range at all lands in the collapsed branch, and the collapsed and in-between
        // states both use the scrim.
        if (percentage == 0) {
            // Collapsed
            requireActivity().window.statusBarColor =
                requireContext().getColor(R.color.status_bar_color_scrim)
        } else if (verticalOffset == 0) {
            // Expanded
            requireActivity().window.statusBarColor = Color.TRANSPARENT
        } else {
            // Animating
            requireActivity().window.statusBarColor =
                requireContext().getColor(R.color.status_bar_color_scrim)
        }
    }

    private fun openChannelChat() {
        // The chat is opened through the CloseChannelController instance fetched for the
        // application.
        val controller = CloseChannelController.getInstance(requireActivity().application)
        controller.openChannelMessagesView(requireActivity(), null, { }) {
        }
    }

    private fun switchEvent() {
        // Analytics
        viewModel.analytics.tracker.track(AnalyticsEvent("timeline_click_event_switch", EmptyParams))

        Scopes.cancel(viewModel.viewModelScope, null)

        // Reset navigation
        val controller = navController
        // The back stack is popped once for every listed id that hasDestination accepts; e.g. four
        // matching ids mean four pops.
        for (id in navigationIds) {
            if (controller.hasDestination(id)) {
                controller.popBackStack()
            }
        }

        // The flag is stored before the navigation call, so it is already set when the event list
        // opens.
        PreferenceHolder.eventSwitchRequested = true

        android.support.v4.media.session.a.t(R.id.action_timeline_to_eventsListFragment, navController)
    }
}

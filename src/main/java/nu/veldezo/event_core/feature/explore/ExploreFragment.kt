/*
 * Builds the explore screen from several lists and a compose loading indicator, all fed by
 * ExploreViewModel. onViewCreated wires insets, click handlers, adapters and observers, and binds
 * every observer to viewLifecycleOwner so updates stop when the view goes away. Item clicks pass
 * through each adapter's lambda to ExploreHelper together with the nav controller. The fragment
 * also listens to the app bar offset so that pull-to-refresh works only while the bar is fully
 * expanded.
 */
package nu.veldezo.event_core.feature.explore

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import app.flags.AppFlags as EventConfig
import databinding.FragmentExploreBinding
import explore.AppBarOutlineProvider
import explore.ExploreContactAdapter
import explore.ExploreHeaderAdapter
import explore.ExploreHelper
import features.configure
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.lazyNavController
import notifications.NotificationBadge
import nu.veldezo.event_core.global.Feature
import race.ExploreRaceAdapter
import shortcut.ExploreShortcutAdapter

/**
 * The explore screen with the header, events, races, shortcuts and contacts.
 */
class ExploreFragment : Hilt_ExploreFragment(), AppBarLayout.OnOffsetChangedListener {

    @Inject
    lateinit var exploreHelper: ExploreHelper

    /**
     * The trailing lambda unregisters this fragment from the app bar, pairing with the
     * addOnOffsetChangedListener call in onViewCreated.
     */
    val binding: FragmentExploreBinding by d_2.f0(this, FragmentExploreBinding::bind) {
        it.appBarLayout.removeOnOffsetChangedListener(this)
    }
    private val viewModel: ExploreViewModel by viewModels()

    private val navController by lazyNavController(this)

    /**
     * These lambdas read exploreHelper and navController only when an item is clicked. Building
     * the adapters at construction time, before injection sets exploreHelper, therefore never
     * touches the lateinit field.
     */
    private val headerAdapter: ExploreHeaderAdapter = ExploreHeaderAdapter { exploreHelper.openHeaderItem(navController, it) }
    private val raceAdapter: ExploreRaceAdapter = ExploreRaceAdapter(this) { exploreHelper.openRace(navController, it) }
    private val shortcutAdapter: ExploreShortcutAdapter = ExploreShortcutAdapter { exploreHelper.openShortcut(navController, it) }
    private val contactAdapter: ExploreContactAdapter = ExploreContactAdapter { exploreHelper.openContact(navController, it) }
    private val notificationAdapter: ExploreNotificationAdapter by lazy { ExploreNotificationAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Track view
        viewModel.analytics.trackExplore()

        // Insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pushes the app bar below the status bar. The insets are returned as received rather
            // than consumed, so views under the root still get them.
            binding.appBarLayout.updatePadding(top = systemInsets.top)
            insets
        }

        // Only animate layout changes inside the container, not in its parents
        binding.contentContainer.layoutTransition.setAnimateParentHierarchy(false)

        binding.liveTracking.configure(Feature.LIVE_TRACKING, show = true) {
            exploreHelper.openLiveTracking(navController)
        }

        binding.contactButton.setOnClickListener {
            exploreHelper.openContactUs(navController)
        }

        binding.toolbarIcon.imageTintList = EventConfig.primaryColorStateList()

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

        binding.appBarLayout.addOnOffsetChangedListener(this)

        binding.appBarLayout.clipToOutline = true
        binding.appBarLayout.outlineProvider = AppBarOutlineProvider(binding.appBarLayout)

        binding.headerRecyclerView.adapter = headerAdapter

        binding.raceRecyclerView.adapter = raceAdapter

        binding.shortcutRecyclerView.adapter = shortcutAdapter

        binding.contactRecyclerView.adapter = contactAdapter
        binding.composeView.run {
            // Ties the composition to the fragment's view rather than the fragment, so a view
            // recreated from the back stack gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FlashingDotsLoadingIndicator(loading = viewModel.loading.collectAsState().value,)
            }
        }

        // Callbacks
        NotificationBadge.unreadCount.observe(viewLifecycleOwner) { count ->
            binding.toolbarIcon.isActivated = (count ?: 0) > 0
        }
        // A failure only stops the refresh spinner; the lists keep whatever they last showed.
        viewModel.error.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        // Null emissions are skipped, so each adapter keeps its last non-null data.
        viewModel.headerComponentLive.observe(viewLifecycleOwner) { headerComponent ->
            headerComponent?.let { headerAdapter.update(it) }
        }
        viewModel.races.observe(viewLifecycleOwner) { races ->
            races?.let { raceAdapter.update(it) }
        }
        viewModel.shortcuts.observe(viewLifecycleOwner) { shortcuts ->
            shortcuts?.let { shortcutAdapter.update(it) }
        }
        viewModel.eventListLive.observe(viewLifecycleOwner) { events ->
            events?.let { exploreHelper.bindEvents(binding, it) }
        }
        viewModel.contacts.observe(viewLifecycleOwner) { contacts ->
            contacts?.let { contactAdapter.update(it) }
        }

        // A StateFlow delivers its current value at once, so the spinner matches the loading state
        // even when the view is recreated mid-load. The collection is cancelled with the view's
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { binding.swipeRefreshLayout.isRefreshing = it }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // An offset of 0 means the app bar is fully expanded and enables pull-to-refresh. Any
        // collapse, such as -12, disables it.
        binding.swipeRefreshLayout.isEnabled = verticalOffset == 0
    }
}

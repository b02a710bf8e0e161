/*
 * Hosts the event app's navigation graph and bottom navigation, runs the Play in-app update check,
 * and turns the launch intent into navigation. onCreate sets up edge-to-edge bars, the layout, the
 * update flow and fragment callbacks, then gets a StartupState from MainViewModel: the cached one
 * after recreation, or a fresh one through startup(intent). handleStartupState builds the graph
 * from that state, rebuilds the bottom menu, subscribes to view-model signals and routes the
 * intent to a channel screen, a deep link or a notification action. onResume and onPause pair the
 * destination listener and the ViewBindings.currentActivity reference.
 */
package nu.veldezo.event_core.feature.main

import activity.ActivityHolder
import android.Manifest
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import config.ConfigBridge
import colors.themeColor
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.thecloseapp.close.channel.sdk.CloseChannelController
import com.thecloseapp.close.channel.sdk.CloseChannelNotification
import config.ConfigListener
import config.ConfigListenerImpl
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import events.tracx.courseduduc.R
import fragment.FragmentCallbacks
import globals.AppGlobals
import java.io.IOException
import javax.inject.Inject
import main.BaseActivity
import main.InstallStateListener
import androidx.lifecycle.lifecycleScope
import app.main.GpsTrackingToggle
import kotlinx.coroutines.launch
import app.main.StartupHandler
import app.main.TokenRefresher
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.plus.compare.CompareSharedViewModel
import nu.veldezo.event_core.global.Feature
import push.PushNotifications
import session.Session
import theme.isDarkMode
import ui.ViewBindings
import ui.applyBackground
import views.show

@AndroidEntryPoint
class MainActivity : BaseActivity(), ActivityHolder {

    /**
     * Lazy without synchronization, since it is only read on the main thread; the first read
     * happens in setContentView(binding.root).
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Only valid after setContentView: before that the nav host fragment is not in the layout, the
     * lookup returns null and the cast throws.
     */
    val navController by lazy(LazyThreadSafetyMode.NONE) {
        (supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment).navController
    }
    /**
     * Activity-scoped and kept across configuration changes, so its startupState is still set when
     * the activity is recreated.
     */
    val mainViewModel by viewModels<MainViewModel>()
    private val compareViewModel by viewModels<CompareSharedViewModel>()

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var configBridge: ConfigBridge

    /**
     * Assigned in onCreate once the injected configBridge is available.
     */
    lateinit var configListener: ConfigListener

    /**
     * Assigned in onCreate; onResume and onDestroy read it, so they rely on onCreate having run
     * first.
     */
    lateinit var appUpdateManager: AppUpdateManager

    // Fragment lifecycle callbacks, registered recursively on the support fragment manager
    private val backCallback = FragmentCallbacks()

    private val startupHandler by lazy {
        StartupHandler(this)
    }

    private val topLevelDestinations = listOf(
        R.id.events_overview,
        R.id.saved_events,
        R.id.profile,
        R.id.timeline,

        R.id.explore,
        R.id.ranking_list,
        R.id.rankingFilterFragment,
        R.id.searchRankingFragment,
    )

    /**
     * Added as a destination listener in onResume and removed in onPause, so it is only attached
     * while the activity is in the foreground.
     */
    private val destinationListener = TokenRefresher(this)

    // Ask for user's notification permission at runtime on Android 13 and above
    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }

    /**
     * Fixed to IMMEDIATE, so the FLEXIBLE branches in onCreate and onDestroy never register the
     * install listener, while the resume branch in onResume runs.
     */
    private val updateMode = AppUpdateType.IMMEDIATE

    // Listens to in-app update state
    private val installStateListener = InstallStateListener(this)

    /**
     * Registered while the activity is being constructed, as registerForActivityResult requires it
     * before STARTED; the update result is ignored.
     */
    private val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the bar styles apply from the first frame; dark mode uses
        // a fixed translucent scrim, light mode takes its scrim and background from color
        // resources.
        enableEdgeToEdge(
            statusBarStyle = when {
                isDarkMode() -> {
                    SystemBarStyle.dark(
                        Color.parseColor("#801b1b1b")
                    )
                }

                else -> {
                    SystemBarStyle.light(
                        ContextCompat.getColor(this, R.color.status_bar_color_scrim),
                        ContextCompat.getColor(this, R.color.background)
                    )
                }
            }
        )

        // For a Hilt entry point, field injection happens during this call, so moshi and
        // configBridge may only be used after it.
        super.onCreate(savedInstanceState)

        // Must come before any navController access, which needs the nav host fragment from this
        // layout.
        setContentView(binding.root)

        // Setup in-app update
        val appContext = applicationContext
        // Built from the application context so the manager does not hold on to this activity.
        appUpdateManager = AppUpdateManagerFactory.create(appContext)

        // Flexible updates report their progress through a listener
        if (updateMode == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(installStateListener)
        }

        // Checks that the platform will allow the specified type of update
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(updateMode)
            ) {
                // Starts the immediate update screen only when an update is available and this
                // type is allowed; otherwise startup continues unchanged.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    updateLauncher,
                    AppUpdateOptions.newBuilder(updateMode).build()
                )
            }
        }

        // The true flag also reports lifecycle events of child fragments nested inside other
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(backCallback, true)

        configListener = ConfigListenerImpl(this, configBridge)

        // Report the app name to analytics
        mainViewModel.analytics.setAppName(getString(R.string.app_name))
        // POST_NOTIFICATIONS is a runtime permission only from API 33; the request runs on every
        // onCreate and its result is ignored.
        if (Build.VERSION.SDK_INT >= 33) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        // Null on first creation, so startup runs and calls back with the state; after recreation
        // the stored state rebuilds the graph without running startup again.
        when (val state = mainViewModel.startupState) {
            null -> mainViewModel.startup(intent) {
                handleStartupState(it)
            }
            else -> {
                handleStartupState(state)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop listening to flexible update progress
        if (updateMode == AppUpdateType.FLEXIBLE) {
            // Mirrors the registration in onCreate, which only happens for FLEXIBLE.
            appUpdateManager.unregisterListener(installStateListener)
        }

        // Balances the registration in onCreate so the fragment manager stops calling the
        // callbacks.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(backCallback)
    }

    override fun onResume() {
        super.onResume()

        // Resume an immediate update that is already in progress
        if (updateMode == AppUpdateType.IMMEDIATE) {
            // If an immediate update was started and the user left its screen, returning to the
            // activity reopens the update flow.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateLauncher,
                        AppUpdateOptions.newBuilder(updateMode).build()
                    )
                }
            }
        }

        // Runs on every resume, not just at first start.
        mainViewModel.syncProfile()

        if (AppGlobals.isLoggedIn()) {
            // Only done for a logged-in user, and receives the notification manager for this
            // context.
            mainViewModel.onFavouriteClicked(NotificationManagerCompat.from(this))
        }
        // Handle navigation
        navController.addOnDestinationChangedListener(destinationListener)

        // Mark this activity as the current one
        ViewBindings.currentActivity = this
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the add in onResume; without it each resume would attach the same listener
        // again.
        navController.removeOnDestinationChangedListener(destinationListener)
        // Clears the reference so nothing keeps this paused activity as the current one.
        ViewBindings.currentActivity = null
    }

    /**
     * Replaces the whole nav graph from the state, then rebuilds the bottom menu, subscribes to
     * signals and handles the launch intent; it runs once per onCreate.
     */
    fun handleStartupState(state: StartupState) {

        // Inflate a fresh navigation graph
        val cleanNavGraph = navController.navInflater.inflate(R.navigation.main_nav_graph)

        // Determine if we're in an event
        val event = if (state is StartupState.EventApp) state.event else null

        // Set the appropriate start destination
        val startDestination = when (state) {
            is StartupState.EventApp -> R.id.timeline
            // StartupIdle is compared by equality; for example an EventApp state starts on the
            // timeline with its event id, StartupIdle on the events list, and any other state on
            // the events overview.
            StartupState.StartupIdle -> R.id.eventsListFragment
            else -> R.id.events_overview
        }
        // The graph is inflated fresh on each call so the start destination set here does not
        // carry over from an earlier graph.
        cleanNavGraph.setStartDestination(startDestination)
        // The event_id bundle becomes the start destination's arguments; with no event the graph
        // gets no arguments.
        navController.setGraph(cleanNavGraph, event?.let {
            bundleOf("event_id" to event.id)
        })
        // Must follow setGraph, because updateBottomNavigation reads and changes
        // navController.graph.
        updateBottomNavigation(event)

        AppGlobals.user.observe(this) { }

        Session.sessionState.observe(this) { }

        mainViewModel.followSignal.observe(this) { }

        PushNotifications.pushState.observe(this) { }

        mainViewModel.favouriteSignalView.observe(this) { }

        mainViewModel.loadingEventsSignalView.observe(this) { }

        mainViewModel.loadingParticipantsSignal.observe(this) { }

        mainViewModel.participantsState.observe(this) { }

        mainViewModel.dialogSignal.observe(this) { }

        mainViewModel.refreshSignal.observe(this) { }

        mainViewModel.eventState.observe(this) { }

        mainViewModel.eventsFlow.observe(this) { }

        // A notification's action opens its screen: the participant (started, passed, finished), the participant
        // on the live map, the article, the official results.
        mainViewModel.actionSignal.observe(this) { action ->
            when (action) {
                is app.dispatch2.ParticipantDetail -> navController.navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to action.participantId))
                is app.dispatch2.ParticipantLiveTrackingAction -> navController.navigate(R.id.tracking, bundleOf("participantId" to action.participantId, "raceId" to action.raceId))
                is app.dispatch2.ArticleNotificationAction -> navController.navigate(R.id.articleBottomSheetFragment, bundleOf("articleId" to action.articleId))
                else -> navController.navigate(R.id.ranking_list)
            }
        }

        mainViewModel.notificationSignal.observe(this) { }

        mainViewModel.currentUserState.observe(this) { }

        // The GPS tracking service runs while a GPS session is stored.
        mainViewModel.notificationsState.observe(this) { tracking ->
            lifecycleScope.launch { GpsTrackingToggle(this@MainActivity, tracking == true)() }
        }

        // Hide the loading overlay
        binding.loadingOverlay.visibility = View.GONE

        // Check if app was opened via notification tap
        // and handle deep linking
        val notification: CloseChannelNotification? = CloseChannelNotification.from(intent)
        // A channel notification takes precedence: when present, the deep link and notification
        // extras are not read.
        if (notification != null) {
            val controller = CloseChannelController.getInstance(application)
            // The notification's flag chooses between the channel info view and the message view
            // for the same channel id.
            if (notification.openInInfoView) {
                controller.openChannelInfoView(this, notification.channelId)
            } else {
                controller.openChannelMessagesView(this, notification.channelId)
            }
        } else {
            // Read only when the intent carries no channel notification.
            val deepLink: Uri? = IntentCompat.getParcelableExtra(intent, "extra_deep_link", Uri::class.java)
            if (deepLink != null) {
                // Only navigate if the graph has a matching deep link
                if (navController.graph.matchDeepLink(
                        NavDeepLinkRequest.Builder.fromUri(
                            deepLink,
                        ).build()
                    ) != null
                ) {
                    // Reached only when matchDeepLink found a destination, so an unknown link is
                    // dropped instead of making navigate throw.
                    navController.navigate(
                        deepLink,
                    )
                }
            } else {
                // An intent without extras leads to no navigation.
                val extras = intent.extras
                if (extras != null) {
                    // A missing or non-numeric id becomes -1; for example "42" gives 42 and "abc"
                    // gives -1.
                    val notificationId = extras.getString("notification_id")?.toLongOrNull() ?: -1L
                    val category = extras.getString("category")

                    // A category selects the string-extra path; without one the parcelable action
                    // extra is tried instead.
                    if (category != null) {
                        val participantJson = extras.getString("participant")
                        // A JSON null yields a null participant, which skips the participant
                        // categories below; malformed or incomplete JSON also yields null.
                        val participant: Participant? = participantJson?.let { json ->
                            try {
                                // fromJson returns null for a JSON null literal, which has the
                                // same effect as a failed parse.
                                moshi.adapter(Participant::class.java).fromJson(json)
                            } catch (e: IOException) {
                                null
                            } catch (e: JsonDataException) {
                                null
                            }
                        }
                        // A missing or non-numeric article id gives null, which makes the article
                        // category do nothing.
                        val articleId = extras.getString("article_id")?.toLongOrNull()

                        // A category matching no branch is ignored; official results need no
                        // participant or article id.
                        when (category) {
                            "participant_started" -> participant?.let {
                                mainViewModel.onNotificationAction(
                                    notificationId,
                                    NotificationAction.ParticipantDetail(it.id, it.name),
                                )
                            }
                            "participant_passed" -> participant?.let {
                                mainViewModel.onNotificationAction(
                                    notificationId,
                                    NotificationAction.ParticipantDetail(it.id, it.name),
                                )
                            }
                            "participant_finished" -> participant?.let {
                                mainViewModel.onNotificationAction(
                                    notificationId,
                                    NotificationAction.ParticipantFinished(it.id),
                                )
                            }
                            "article" -> articleId?.let {
                                mainViewModel.onNotificationAction(
                                    notificationId,
                                    NotificationAction.ArticleNotification(it),
                                )
                            }
                            "official_results" -> mainViewModel.onNotificationAction(
                                notificationId,
                                NotificationAction.OfficialResultsNotification,
                            )
                        }
                    } else {
                        // Fallback: handle the notification action extra
                        val notificationAction = BundleCompat.getParcelable(
                            extras,
                            "extra_notification_action",
                            NotificationAction::class.java
                        )
                        // Missing or not a NotificationAction gives null, and nothing is
                        // dispatched.
                        notificationAction?.let {
                            mainViewModel.onNotificationAction(notificationId, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the bottom navigation for an event, or leaves the menu empty with no event, and
     * wires it to navController.
     */
    fun updateBottomNavigation(event: Event?) {
        binding.bottomNav.apply {
            applyBackground(
                AppGlobals.backgroundColor(),
                this@MainActivity.themeColor(R.attr.colorOnBackground)
            )
            // Cleared first so a repeated call does not stack a second copy of the items.
            menu.clear()

            if (event != null) {
                // Items for disabled features are removed after inflation, so the final count
                // depends on the feature flags.
                inflateMenu(R.menu.bottom_nav_event_main)

                if (!Feature.LIVE_TRACKING.isEnabled()) {
                    menu.removeItem(R.id.tracking)
                }
                if (!Feature.PROFILE.isEnabled()) {
                    menu.removeItem(R.id.profile)
                }
                if (!Feature.RANKINGS.isEnabled()) {
                    menu.removeItem(R.id.ranking_list)
                }
                // An even item count moves the live-tracking item and container into the menu; for
                // example four remaining items run this branch, five do not. isBottomNavVisible
                // checks the opposite parity.
                if (menu.size() % 2 == 0) {
                    menu.findItem(R.id.tracking)?.let {
                        it.setIcon(R.drawable.ic_tracking)
                        it.setTitle(R.string.general_live_tracking)
                    }
                    binding.liveTrackingContainer.let {
                        // The cast needs the container's parent to be a ConstraintLayout; any
                        // other parent throws a ClassCastException.
                        it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // Constraining all four sides to the bottom nav centres the container
                            // over it, and the zero translation below removes any offset.
                            topToTop = binding.bottomNav.id
                            bottomToBottom = binding.bottomNav.id
                            startToStart = binding.bottomNav.id
                            endToEnd = binding.bottomNav.id
                        }
                        it.translationY = 0f
                    }
                }
            } else {
                // Reading the injected bridge fails fast when it has not been initialized
                configBridge
            }

            // With no event the menu is empty and the start destination stays; otherwise the first
            // item's id becomes the start destination, so it must be a destination in the graph.
            if (menu.size() != 0) {
                navController.graph.setStartDestination(menu.getItem(0).itemId)
            }

            // Links item selection to the current destination; the listeners set next replace the
            // ones this call installs.
            setupWithNavController(navController)
            // With a reselection listener set, tapping the already selected item calls only this
            // empty listener, so nothing is navigated.
            setOnItemReselectedListener {
            }
            setOnItemSelectedListener {
                // Returns false when the item matches no destination, which leaves the item
                // unselected.
                it.onNavDestinationSelected(navController)
            }

            binding.bottomNav.apply {
                itemRippleColor = AppGlobals.rippleColor()
            }
            binding.bottomNavContainer.apply {
                backgroundTintList = AppGlobals.tintList()
            }
            binding.bottomFab.apply {
                imageTintList = AppGlobals.tintList()
            }
            binding.liveTrackingContainer
                .show(Feature.LIVE_TRACKING) { isBottomNavVisible() }
        }
    }

    /**
     * True only when the bar is shown, the menu has an odd number of items and a user is set; for
     * example five items for a logged-in user give true, four give false.
     */
    fun isBottomNavVisible(): Boolean {
        return binding.bottomNav.isVisible && binding.bottomNav.menu.size() % 2 != 0 && AppGlobals.user.value != null
    }
}

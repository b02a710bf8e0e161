/*
 * Routes one callback argument to one of many UI, view-model and adapter actions, chosen by the
 * integer kind fixed at construction. Each branch casts target to the receiver it expects and the
 * argument to the type that branch reads. Whoever builds a dispatcher must pair kind and target to
 * match, or invoke fails with a ClassCastException. Some branches return a computed value, such as
 * a match test, a repository lookup, a setup state, a string resource or an effect result. The
 * rest only cause side effects and return Unit, and any kind above 27 falls to the last branch,
 * which treats target as a ScanQrFragment.
 */
package app.dispatch2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams as AnalyticsProperties
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.v1
import clicks.ClickHandler
import androidx.core.content.ContextCompat as ContextColors
import concurrency.CoroutineLauncher
import app.ui.layout.EmptyItemBinding as SubscriptionRowBinding
import db.SystemBarsController
import db.WindowBarsController
import effects.EmptyDisposableEffectResult
import eventsearch.ResetSearchBlock
import eventsearch.SearchEventsBlock
import eventslist.LoadEventsBlock
import events.tracx.courseduduc.R
import s6.b_2 as FeatureGate
import filteroptions.DateRangeAdapter
import app.eventfilter.SportAdapter as OptionAdapter
import nu.veldezo.event_core.feature.events_filter_map.FilterPresetAdapter
import filterpresets.FilterPresetItem
import filterpresets.preset
import androidx.compose.ui.graphics.toArgb
import app.followers.ui.FollowersAdapter as FollowerAdapter
import imageoverlay.ImageOverlayArgs
import imageoverlay.ImageOverlayType
import java.time.Duration
import notifications.SubscriptionCallback
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_list.EventsListViewModel
import nu.veldezo.event_core.feature.events_search.SearchEventsViewModel
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsViewModel
import nu.veldezo.event_core.feature.participants.SearchParticipantsViewModel
import nu.veldezo.event_core.feature.pincode.FollowPinCodeViewModel
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsViewModel
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageViewModel
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.global.Feature
import participantsearch.LoadParticipantBlock
import participantsearch.RaceAdapter
import picker.ItemPickerAdapter
import setup.GpsEnabledState
import setup.GpsSetupState
import setup.GpsSetupStates
import sportfilter.SportChipAdapter
import sportfilter.SportFilterAdapter
import sportviews.SportFilterView
import sportviews.SportListView
import searchfield.SearchFieldView
import theme.AppColors

/**
 * Holds no mutable state of its own, so the same kind and target pair can be invoked any number of
 * times, each call acting on whatever argument it receives.
 */
class CallbackDispatcher(val kind: Int, val target: Any) : (Any?) -> Any? {
    /**
     * Branches without an explicit return fall through to the final return of Unit, so callers of
     * side-effect kinds get Unit back.
     */
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 ->
                return kotlin.reflect.jvm.internal.impl.types.c_2.j(
                    it as Duration,
                    false,
                    (target as ParticipantState).raceState == RaceState.AFTER,
                    null,
                    22
                )
            // Compares ids only, so two Event objects with the same id but different other fields
            // still count as a match.
            1 ->
                return (it as Event).id == (target as Event).id
            // The argument is a position in the adapter's current list, and the preset inside that
            // item is what gets passed on.
            2 ->
                (target as FilterPresetAdapter).onPresetClick((target.currentList[it as Int] as FilterPresetItem).preset)
            3 ->
                // Clicking the already selected range clears the selection
                (target as DateRangeAdapter).onRangeClick((target.ranges[it as Int] as DateRange).takeIf { range -> range != target.selectedRange })
            4 ->
                (target as OptionAdapter).onOptionClick(target.options[it as Int])
            // Exactly one of the two icons is visible for any text: an empty string shows only the
            // search icon, and "a" shows only the clear icon.
            5 -> {
                with((target as SearchFieldView).binding) {
                    (iconImageView as ImageView).isVisible = (it as String).isEmpty()
                    (clearIconImageView as ImageView).isVisible = it.isNotEmpty()
                }
            }
            // The argument must be an EventsQuery. Unlike kind 11, no earlier job is cancelled
            // here, so each call starts another load.
            6 ->
                CoroutineLauncher.launch(v1.N(target as EventsListViewModel), null, null, LoadEventsBlock(target, it as EventsQuery, null), 3)
            // Passes only the sport of the SportCount at that position, not its count.
            7 ->
                (target as SportFilterAdapter).onSportClick((target.getItem(it as Int) as SportCount).sport)
            8 ->
                (target as SportChipAdapter).onSportClick((target.getItem(it as Int) as SportCount).sport)
            9 ->
                (target as SportFilterView).onSportSelected(it as Sport)
            10 ->
                (target as SportListView).onSportSelected(it as Sport)
            // For example, null or "" cancels the current search and launches a reset, "ab" only
            // cancels, and "abc" cancels and starts a new search.
            11 -> {
                val model = target as SearchEventsViewModel
                val query = it as String?
                if (!query.isNullOrEmpty()) {
                    // Searching starts at three characters; shorter input only stops the running search
                    if (query.length >= 3) {
                        // Cancelling before relaunching keeps a single tracked search job, so an
                        // older query doesn't keep running alongside the newer one.
                        model.searchJob?.cancel(null)
                        // The new job is stored so the next keystroke can cancel it.
                        model.searchJob = CoroutineLauncher.launch(v1.N(model), null, null, SearchEventsBlock(model, query, null), 3)
                    } else {
                        // The field still refers to the cancelled job afterwards, and the results
                        // already shown are left as they are.
                        model.searchJob?.cancel(null)
                    }
                } else {
                    model.searchJob?.cancel(null)
                    model.searchJob = CoroutineLauncher.launch(v1.N(model), null, null, ResetSearchBlock(model, null), 3)
                }
            }
            12 ->
                (target as ItemPickerAdapter).onItemClick(target.getItem(it as Int))
            13 ->
                (target as FollowerAdapter).onRemoveClick(target.currentList[it as Int] as Follower)
            14 -> {
                return (target as ImageOverlayFragment).run {
                    // The overlay type decides which fields of the Event are shown. A null event
                    // shows no image and blank texts, and the run block yields Unit.
                    when ((args.value as ImageOverlayArgs).type) {
                        ImageOverlayType.TIMELINE -> {
                            val b = binding
                            showImage((it as Event?)?.timelineImage)
                            // The timeline view keeps the top title hidden, while the tracking
                            // view sets and shows it.
                            b.topTitle.isVisible = false
                            b.titleText.text = it?.timelineTitle
                            b.subtitleText.text = it?.timelineSubtitle
                        }
                        ImageOverlayType.TRACKING -> {
                            val b = binding
                            showImage((it as Event?)?.trackingImage)
                            b.topTitle.setText(R.string.screen_title_live_tracking)
                            b.topTitle.isVisible = true
                            b.titleText.text = it?.trackingTitle
                            b.subtitleText.text = it?.trackingSubtitle
                        }
                    }
                }
            }
            // When there is no profile, or the profile has no participant, the lookup is made with
            // id -1L instead.
            15 ->
                return (target as MainViewModel).participantRepository.getParticipant((it as Profile?)?.participant?.id ?: -1L)
            16 -> {
                val fragment = target as OnboardingRoleFragment
                val role = it as ProfileRole?
                when (role) {
                    ProfileRole.PARTICIPANT -> {
                        val toggle = fragment.binding.roleToggles.participantToggle as RoleToggle
                        fragment.clearRoleToggles()
                        toggle.isChecked = true
                    }
                    ProfileRole.SUPPORTER -> {
                        val toggle = fragment.binding.roleToggles.supporterToggle as RoleToggle
                        fragment.clearRoleToggles()
                        toggle.isChecked = true
                    }
                    ProfileRole.VOLUNTEER -> {
                        val toggle = fragment.binding.roleToggles.volunteerToggle as RoleToggle
                        fragment.clearRoleToggles()
                        toggle.isChecked = true
                    }
                    else -> fragment.clearRoleToggles()
                }

                // Continue stays disabled until a role is chosen.
                fragment.binding.continueButton.isEnabled = role != null

                if (role != null) {
                    val tracker = fragment.viewModel.tracker
                    // Role is smart-cast to non-null here, so this when covers all three roles
                    // without an else. The VOLUNTEER role is tracked under the organizer event
                    // name.
                    val eventName = when (role) {
                        ProfileRole.PARTICIPANT -> "role_selection_click_role_participant"
                        ProfileRole.SUPPORTER -> "role_selection_click_role_supporter"
                        ProfileRole.VOLUNTEER -> "role_selection_click_role_organizer"
                    }

                    tracker.analytics.track(AnalyticsEvent(eventName, AnalyticsProperties()))
                }
            }
            17 -> {
                val model = target as FindParticipantsViewModel
                val participantId = it as Long?
                if (participantId != null) {
                    CoroutineLauncher.launch(v1.N(model), null, null, LoadParticipantBlock(model, participantId, null), 3)
                }
            }
            18 ->
                (target as RaceAdapter).onRaceClick((target.getItem(it as Int) as RaceItem).race)
            // Uses the same three-character rule as kind 11, but shorter non-empty input does
            // nothing at all. Null or empty input searches with null.
            19 -> {
                val model = target as SearchParticipantsViewModel
                val query = it as String?
                if (!query.isNullOrEmpty()) {
                    if (query.length >= 3) {
                        model.search(query, true)
                    }
                } else {
                    model.search(null, true)
                }
            }
            // The argument is cast to a non-null Long, so a null id throws before the repository
            // is reached.
            20 ->
                return (target as FollowPinCodeViewModel).participantRepository.getParticipant(it as Long)
            21 -> {
                // Gives the status bar and the navigation bar the same color, with the light
                // appearance turned off on both.
                val controller = target as SystemBarsController
                val color = AppColors.systemBars
                val windowController = controller as WindowBarsController
                val insetsController = windowController.insetsController
                // The insets controller and the window may each be null, and every call on them is
                // skipped when that object is absent.
                insetsController?.setLightStatusBars(false)
                val window = windowController.window
                window?.setStatusBarColor(color.toArgb())
                insetsController?.setLightNavigationBars(false)
                // setNavigationBarContrastEnforced is only called from API 29 up.
                if (Build.VERSION.SDK_INT >= 29 && window != null) {
                    window.setNavigationBarContrastEnforced(true)
                }
                window?.setNavigationBarColor(color.toArgb())
                // This result is what the effect receives back from the branch.
                return EmptyDisposableEffectResult()
            }
            22 -> {
                val fragment = target as ProfileQrBottomSheetFragment
                val bitmap = it as Bitmap?
                if (bitmap != null) {
                    fragment.binding.qrCodeImage.setImageBitmap(bitmap)
                    fragment.binding.loader.isVisible = false
                    fragment.binding.content.isVisible = true
                }
            }
            23 -> {
                val fragment = target as ProfileSetupGpsFragment
                val state = it as GpsSetupState
                val binding = fragment.binding
                // Every text, tint and label comes from the state, so each new state fully redraws
                // the screen.
                binding.statusLabel.setText(state.statusText)
                val tint = ColorStateList.valueOf(ContextColors.getColor(fragment.requireContext(), state.statusColor))
                binding.gpsIcon.imageTintList = tint
                binding.statusIcon.imageTintList = tint
                binding.descriptionLabel.setText(state.descriptionText)
                binding.actionButton.setText(state.buttonText)
                // The click handler is rebuilt with the current state each time, so a tap acts on
                // the state that is on screen.
                binding.actionButton.setOnClickListener(ClickHandler(state, 12, fragment))

                // Skip is offered in every state except the fully enabled one.
                binding.skipButton.isVisible = state !is GpsEnabledState
            }
            24 -> {
                val model = target as ProfileSetupGpsViewModel
                // Null counts the same as false for both flags, because each check compares
                // against true.
                val (gpsEnabled, permitted) = it as Pair<Boolean?, Boolean?>
                // The GPS check comes first, so (false, false) gives gpsDisabled and (true, false)
                // gives notPermitted. Only (true, true) builds the enabled state, whose button
                // label depends on isComingFromStartup.
                return when {
                    gpsEnabled != true -> GpsSetupStates.gpsDisabled
                    permitted != true -> GpsSetupStates.notPermitted
                    else -> GpsEnabledState(
                        R.string.profile_setup_gps_status_enabled,
                        R.string.profile_setup_gps_all_set_up_description,
                        R.color.gps_enabled,
                        if (model.isComingFromStartup) R.string.profile_setup_gps_go_to_profile else R.string.general_next,
                    )
                }
            }
            25 -> {
                val model = target as ProfileSetupImageViewModel
                val uri = it as String?
                return if (uri == null) R.string.profile_setup_avatar_select
                else (if (model.isComingFromStartup) R.string.general_finish else R.string.general_next)
            }
            26 -> {
                val fragment = target as ProfileSetupNotificationsFragment
                val subscriptions = it as Map<*, *>
                val subscriptionsView = fragment.binding.subscriptions
                val generalUpdates = subscriptionsView.generalUpdates as SubscriptionRowBinding
                val feature = Feature.LIVE_TRACKING
                // The general row defaults to on when the map has no "general" key or holds null
                // under it.
                fragment.bindNotificationRow(
                    generalUpdates,
                    R.string.settings_general_updates,
                    feature.isEnabled(),
                    subscriptions["general"] as Boolean? ?: true
                )
                // The live tracking row receives the same subscriptions map through a
                // SubscriptionCallback built for this fragment and its subscriptions view.
                FeatureGate.i(
                    (subscriptionsView.liveTrackingUpdates as SubscriptionRowBinding).containerView(),
                    arrayOf(feature),
                    true,
                    SubscriptionCallback(1, fragment, subscriptionsView, subscriptions)
                )
                (subscriptionsView.root as LinearLayout).isVisible = subscriptions.isNotEmpty()
            }
            // The boolean argument directly enables or disables continue.
            27 -> {
                (target as ProfileSetupRoleFragment).binding.continueButton.isEnabled = it as Boolean
            }
            else -> {
                (target as ScanQrFragment).binding.loadingOverlay.isVisible = it as Boolean
            }
        }
        return Unit
    }
}

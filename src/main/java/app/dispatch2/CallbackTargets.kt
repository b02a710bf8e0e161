package app.dispatch2

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import app.ui.layout.EmptyItemBinding
import app.ui.layout.FragmentOnboardingRoleBinding
import app.ui.layout.IncludeOnboardingRolesBinding
import databinding.FragmentProfileSetupNotificationsBinding
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.databinding.FragmentProfileSetupGpsBinding
import nu.veldezo.event_core.databinding.FragmentProfileSetupRoleBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleViewModel
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsViewModel
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageViewModel
import theme.AppColors

// The names CallbackDispatcher's cases read, on the classes that hold them under other names.

/** The events list's query: the events filter that it loads for. */
typealias EventsQuery = EventFilter

/** A race row of the find participants' race list. */
class RaceItem(val race: Race)

val MainViewModel.participantRepository get() = participantsRepository

// The onboarding role screen: its toggles (1 spectator = supporter, 2 athlete = participant, 3 worker = volunteer).
val FragmentOnboardingRoleBinding.roleToggles: IncludeOnboardingRolesBinding get() = roles
val IncludeOnboardingRolesBinding.participantToggle get() = profileRole2
val IncludeOnboardingRolesBinding.supporterToggle get() = profileRole1
val IncludeOnboardingRolesBinding.volunteerToggle get() = profileRole3
fun OnboardingRoleFragment.clearRoleToggles() = uncheckAllToggles()
val OnboardingRoleViewModel.tracker get() = repository

// The profile setup pages: the page names the last one of a setup started from the app's start.
val ProfileSetupGpsViewModel.isComingFromStartup get() = isLastPage
val ProfileSetupImageViewModel.isComingFromStartup get() = isLastPage
val FragmentProfileSetupGpsBinding.statusLabel: TextView get() = root.findViewById(R.id.status_label)
val FragmentProfileSetupGpsBinding.gpsIcon: ImageView get() = root.findViewById(R.id.gps_icon)
val FragmentProfileSetupGpsBinding.statusIcon: ImageView get() = root.findViewById(R.id.status_icon)
val FragmentProfileSetupGpsBinding.descriptionLabel: TextView get() = root.findViewById(R.id.description_label)
val FragmentProfileSetupGpsBinding.actionButton: Button get() = continueButton
val FragmentProfileSetupGpsBinding.skipButton: View get() = root.findViewById(R.id.skip_button)
val FragmentProfileSetupRoleBinding.continueButton: View get() = root.findViewById(R.id.continueButton)

/** The notifications page's subscription rows: general updates and live tracking. */
class NotificationSubscriptions(val root: LinearLayout, val generalUpdates: EmptyItemBinding, val liveTrackingUpdates: EmptyItemBinding)

val FragmentProfileSetupNotificationsBinding.subscriptions: NotificationSubscriptions
    get() = NotificationSubscriptions(
        contentLayout,
        EmptyItemBinding.bind(contentLayout.findViewById(R.id.general_updates)),
        EmptyItemBinding.bind(contentLayout.findViewById(R.id.live_tracking_updates)),
    )

fun EmptyItemBinding.containerView(): View = root

/** The system bars' colour of the app's full-screen composables. */
val AppColors.systemBars get() = Color.Black

fun androidx.core.view.WindowInsetsControllerCompat.setLightStatusBars(light: Boolean) { isAppearanceLightStatusBars = light }
fun androidx.core.view.WindowInsetsControllerCompat.setLightNavigationBars(light: Boolean) { isAppearanceLightNavigationBars = light }

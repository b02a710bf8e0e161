/*
 * Shows the settings list and turns taps on its rows into navigation, account actions or switch
 * updates. The list comes from SettingsViewModel.settingsItems and is pushed into a
 * SettingsAdapter. The same view model holds the anonymous flag and the loading state, which the
 * fragment watches to rebind rows and to show the progress bar. MainViewModel is scoped to the
 * activity and handles log-out and configuration. That configuration is reapplied after the
 * sign-in screen returns and, when AppFlags asks for it, on each view creation. Observers use
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package nu.veldezo.event_core.feature.settings

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.flags.AppFlags
import binder.ViewHolderBinder
import configuration.ConfigurationHelper
import contract.LaunchHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSettingsBinding
import nu.veldezo.event_core.data.model.SettingsButtonAction
import events.tracx.courseduduc.R
import javax.inject.Inject
import navigation.navController
import nu.veldezo.event_core.feature.main.MainViewModel
import app.preferences.AppPreferences
import settings.SettingsAdapter
import settings.SettingsAnalytics as SettingsTracker

/**
 * Shows the list of settings.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var settingsTracker: SettingsTracker

    lateinit var viewHolderBinder: ViewHolderBinder

    /**
     * Nullable so the binding's callback can drop it; every use goes through adapter?., so a late
     * result or update while it is null changes nothing.
     */
    private var adapter: SettingsAdapter? = null

    private val binding: FragmentSettingsBinding by d_2.f0(this, FragmentSettingsBinding::bind) { adapter = null }
    private val settingsViewModel: SettingsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val navController by navController()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started; REGISTER and LOG_IN both launch it.
     */
    private val resultLauncher =
        registerForActivityResult(LaunchHelper()) {
            mainViewModel.applyConfiguration(ConfigurationHelper(requireContext()))
        }

    private val secondResultLauncher =
        registerForActivityResult(LaunchHelper()) {
            adapter?.notifyDataSetChanged()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Logged on every view creation, so returning to this screen from the back stack logs it
        // again.
        settingsViewModel.tracker.analytics.logEvent(AnalyticsEvent("settings_view", AnalyticsParams(null, 3)))

        // Apply the system bar insets to the root
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top inset is applied; the insets are returned unchanged so child views can
            // still read them.
            binding.root.updatePadding(top = systemBars.top)
            insets
        }

        // Navigate back to home
        binding.backButton.setOnClickListener { navController.popBackStack() }

        // Style the loading indicator
        binding.progressBar.indeterminateTintList = AppFlags.progressTint

        // The account actions and the settings screens of this build are handled first; clicks on ids
        // without a mapping leave the handler through return@SettingsAdapter without navigating. A
        // switch is saved through the view model, which also flips its anonymous flag.
        adapter = SettingsAdapter(
            { item ->
                when (item) {
                    SettingsButtonAction.REGISTER -> return@SettingsAdapter resultLauncher.launch(Unit)
                    SettingsButtonAction.LOG_IN -> return@SettingsAdapter resultLauncher.launch(Unit)
                    SettingsButtonAction.LOG_OUT -> return@SettingsAdapter mainViewModel.logOut()
                    SettingsButtonAction.EDIT_PROFILE -> return@SettingsAdapter navController.navigate(R.id.editProfile)
                    SettingsButtonAction.APPEARANCE -> return@SettingsAdapter navController.navigate(R.id.settingsAppearanceFragment)
                    SettingsButtonAction.FEATURES -> return@SettingsAdapter navController.navigate(R.id.settingsFeaturesFragment)
                    SettingsButtonAction.UNITS -> return@SettingsAdapter navController.navigate(R.id.settingsUnitsFragment)
                    else -> {}
                }
                // Rows that the first when does not return from, such as PRIVACY_POLICY, FEEDBACK,
                // TERMS_OF_USE and ABOUT from the view model's list, are matched here by item.id
                // instead.
                val id = when (item.id) {
                    SettingsAdapter.AUTHENTICATION_ID -> R.id.profileSettingsFragment
                    SettingsAdapter.NOTIFICATIONS_ID -> R.id.action_settings_to_notificationSettingsFragment
                    SettingsAdapter.COOKIE_POLICY_ID -> R.id.action_main_to_cookie_settings
                    SettingsAdapter.ABOUT_ID -> R.id.action_settings_to_about
                    SettingsAdapter.FAQ_ID -> R.id.action_settings_to_faq
                    SettingsAdapter.TRACKING_SETTINGS_ID -> R.id.action_settings_to_tracking_settings
                    SettingsAdapter.PRIVACY_POLICY_ID -> R.id.action_settings_to_privacyFragment
                    SettingsAdapter.SCOREKEEPER_ID -> R.id.scorekeepersBottomSheetFragment
                    SettingsAdapter.APP_LANGUAGE_ID -> R.id.languageSettingsFragment
                    SettingsAdapter.DATA_PRIVACY_ID -> R.id.action_main_to_data_privacy
                    SettingsAdapter.HELP_AND_MICROSITE_ID -> R.id.action_main_to_webview
                    SettingsAdapter.DEBUG_SETTINGS_ID -> R.id.debugSettingsFragment
                    else -> return@SettingsAdapter
                }

                // NavController.navigate throws if the id is neither a destination nor an action
                // reachable from the current destination.
                navController.navigate(id)
            },
            { action, isChecked ->
                settingsViewModel.onSwitchChanged(action, isChecked)
                // The anonymous flag follows the switch state whichever switch changed; its
                // observer below then rebinds every row.
                if (isChecked) settingsViewModel.showAnonymous() else settingsViewModel.hideAnonymous()
            }
        )

        binding.settingsList.adapter = adapter

        // Runs on each view creation, not only once, while the flag is set.
        if (AppFlags.shouldCheckConfiguration) {
            mainViewModel.applyConfiguration(
                ConfigurationHelper(requireContext())
            )
        }

        // The flag is not part of the submitted items, so the list must be rebound in full to
        // reflect it.
        settingsViewModel.anonymousEnabledState.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }

        settingsViewModel.settingsItems.observe(viewLifecycleOwner) {
            adapter?.submitList(it)
        }

        settingsViewModel.loadingState.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
        }
    }
}

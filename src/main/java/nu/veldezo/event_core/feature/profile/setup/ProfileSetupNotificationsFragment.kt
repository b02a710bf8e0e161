/*
 * Shows one row for each of two notification channels, general and live tracking, with a switch
 * reflecting whether that channel is enabled. onResume reads both channels from the notification
 * manager and publishes a map to the view model. The observer set in onViewCreated rebuilds the
 * rows from that map, so returning from system settings refreshes them. The action button only
 * navigates back.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.camera.extensions.internal.sessionprocessor.viewBinding
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.findNavController

import com.google.android.gms.measurement.internal.getColorFromAttr

import app.flags.AppFlags

import app.ui.layout.EmptyItemBinding
import databinding.FragmentProfileSetupNotificationsBinding

import events.tracx.courseduduc.R

import notifications.isChannelEnabled

class ProfileSetupNotificationsFragment : Hilt_ProfileSetupNotificationsFragment() {
    val binding by viewBinding(FragmentProfileSetupNotificationsBinding::bind)
    private val viewModel: ProfileSetupNotificationsViewModel by viewModels()
    private val profileSetupViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profileSetup)
    private val isLastPage by lazy { arguments?.getBoolean("extra_is_last_page") ?: false }

    /**
     * Runs after onViewCreated on first display and again on every return, so the observer is
     * already attached when the map is posted.
     */
    override fun onResume() {
        super.onResume()

        val context = requireContext()
        val notificationManager = NotificationManagerCompat.from(context)

        val generalNotificationSettingEnabled =
            notificationManager.isChannelEnabled("general")

        val liveTrackingNotificationSettingEnabled =
            notificationManager.isChannelEnabled("live_tracking")

        // mapOf keeps insertion order, so the general row is always drawn above the live tracking
        // row.
        viewModel.mutableNotificationSettings.value = mapOf(
            "general" to generalNotificationSettingEnabled,
            "live_tracking" to liveTrackingNotificationSettingEnabled,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        binding.titleView.text = getString(R.string.profile_setup_notifications_title).format()

        // Button config
        binding.actionButton.setText(if (isLastPage) R.string.general_finish else R.string.general_next)
        binding.actionButton.setOnClickListener { requireView().findNavController().navigateUp() }

        // Clearing first keeps each update from stacking duplicate rows. A key other than the two
        // known ones still inflates a row but leaves it unbound.
        viewModel.notificationSettings.observe(viewLifecycleOwner) { settings ->
            binding.contentLayout.removeAllViews()

            settings.forEach { (option, isEnabled) ->
                // Atur isi row untuk setiap pengaturan notifikasi
                EmptyItemBinding.inflate(layoutInflater, binding.contentLayout, true).apply {
                    when (option) {
                        "general" -> bindNotificationRow(
                            this,
                            R.string.general_notifications,
                            true,
                            isEnabled
                        )

                        "live_tracking" -> bindNotificationRow(
                            this,
                            R.string.live_tracking_title,
                            false,
                            isEnabled
                        )
                    }
                }
            }
        }
    }

    /**
     * Styles one row with a brand-coloured icon and a switch whose colours follow its checked
     * state. isFirst shows the divider, which only the general row asks for. An inactive channel
     * gives an unchecked, disabled switch, with icon, title and switch dimmed to 30% opacity.
     */
    fun bindNotificationRow(
        binding: EmptyItemBinding,
        titleStringId: Int,
        isFirst: Boolean,
        isActive: Boolean
    ) {
        val colorStateList = AppFlags.getColorBrandList()
        // The state lists pair states and colours by index: the first colour is for state_checked
        // and the second for its negation.
        val thumbStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                AppFlags.getColorBrand(),
                getColorFromAttr(R.attr.colorOnBackground, binding.root)
            )
        )
        val trackStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                ColorUtils.setAlphaComponent(AppFlags.getColorBrand(), 130),
                ContextCompat.getColor(binding.root.context, R.color.color_on_background_12)
            )
        )

        binding.image.imageTintList = colorStateList
        binding.toggle.thumbTintList = thumbStateList
        binding.toggle.trackTintList = trackStateList
        binding.image.setImageResource(R.drawable.ic_bell_padded)
        (binding.title as TextView).setText(titleStringId)
        binding.toggle.isChecked = isActive
        // A switch is interactive only when its channel is enabled; a disabled channel also makes
        // the switch non-interactive.
        binding.toggle.isEnabled = isActive

        binding.divider.isVisible = isFirst

        binding.image.alpha = if (isActive) 1f else 0.3f
        binding.title.alpha = if (isActive) 1f else 0.3f
        binding.toggle.alpha = if (isActive) 1f else 0.3f
    }

    companion object
}

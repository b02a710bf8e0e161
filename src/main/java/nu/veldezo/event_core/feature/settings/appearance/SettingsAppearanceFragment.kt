/*
 * Lets the user choose the app's appearance: tapping the input field opens a dialog listing every
 * AppAppearance value by its string, the chosen value is written to PreferenceHolder, and the
 * activity is recreated so the choice takes effect. The view model's appearance LiveData rereads
 * that preference whenever it is read, and its observer passes each value to a DispatchLambda.
 */
package nu.veldezo.event_core.feature.settings.appearance

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dispatch.DispatchLambda
import app.util.lazyDependencies
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import events.tracx.courseduduc.R
import app.flags.AppFlags
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.databinding.FragmentSettingsAppearanceBinding
import app.preferences.PreferenceHolder

class SettingsAppearanceFragment : Hilt_SettingsAppearanceFragment() {
    val binding: FragmentSettingsAppearanceBinding by d_2.g0(this, FragmentSettingsAppearanceBinding::bind)
    private val viewModel: SettingsAppearanceViewModel by viewModels()

    private val dependencies by lazyDependencies(this)

    /**
     * The dialog's labels are built from this array in its order, and the clicked index is looked
     * up in the same array, so index 2 always maps back to the third value.
     */
    private val appearanceOptions = AppAppearance.values()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Handle system window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top and bottom system bar insets are applied, as padding on the root
            // layout.
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.actionButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.inputField.setIconTint(AppFlags.iconTint())

        binding.inputField.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.auto_light_dark_dialog_title)
                .setItems(appearanceOptions.map { getString(it.stringId) }.toTypedArray()) { _, which ->
                    // Store the chosen appearance and apply it
                    PreferenceHolder.appearance = appearanceOptions[which]
                    // Runs after the preference is written, so the recreated activity already sees
                    // the new appearance.
                    requireActivity().recreate()
                }
                .show()
        }

        // Display current appearance
        viewModel.appearance.observe(viewLifecycleOwner) { theme ->
            DispatchLambda(8, this).invoke(theme)
        }
    }
}

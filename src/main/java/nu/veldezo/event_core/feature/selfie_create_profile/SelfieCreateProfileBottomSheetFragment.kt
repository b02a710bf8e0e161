/*
 * Shows a bottom sheet that sends the user to the profile settings screen. onCreateDialog sizes
 * the sheet to its content and sets its behavior state before any view exists. onViewCreated then
 * styles the description links and the button from AppFlags and observes the activity-scoped
 * MainViewModel, so the profile and favouriteSignal it reacts to are shared with the activity's
 * other screens. Each profile change goes to DispatchLambda, and each favouriteSignal emission
 * moves to the explore screen.
 */
package nu.veldezo.event_core.feature.selfie_create_profile

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheetHelper
import app.flags.AppFlags
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch.DispatchLambda
import databinding.FragmentSelfieCreateProfileBottomSheetBinding
import events.tracx.courseduduc.R
import navigation.navController
import nu.veldezo.event_core.feature.main.MainViewModel

@AndroidEntryPoint
class SelfieCreateProfileBottomSheetFragment : Hilt_SelfieCreateProfileBottomSheetFragment() {

    val binding: FragmentSelfieCreateProfileBottomSheetBinding by d_2.g0(this, FragmentSelfieCreateProfileBottomSheetBinding::bind)
    private val viewModel: MainViewModel by activityViewModels()
    private val navController by navController()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetHelper
        dialog.behavior.isFitToContents = true
        dialog.behavior.state = 3
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Don't animate the parent hierarchy on layout changes
        binding.content.layoutTransition.setAnimateParentHierarchy(false);

        binding.description.setLinkTextColor(AppFlags.linkColor)

        binding.button.apply {
            setTextColor(AppFlags.buttonTextColor)
            setOnClickListener {
                // Pops this sheet first, so the profile settings screen takes its place and going
                // back does not return to the sheet.
                navController.run {
                    popBackStack()
                    navigate(R.id.profileSettingsFragment)
                }
            }
        }

        // The button offers to create a profile, or to connect a start number to the one there is (DispatchLambda 6).
        viewModel.profileRepository.observeProfile().observe(viewLifecycleOwner) { DispatchLambda(6, this).invoke(it) }

        // Observed on the view lifecycle, so a signal only navigates while the sheet's view
        // exists.
        viewModel.favouriteSignal.observe(viewLifecycleOwner) {
            navController.navigate(R.id.explore_fragment)
        }
    }
}

/*
 * Shows start-number information in a Material bottom sheet that opens fully expanded without a
 * collapsed step, and colors the links in its info text with the app's primary color.
 */
package nu.veldezo.event_core.feature.start_number_info

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import app.flags.AppFlags
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentStartNumberInfoBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog

@AndroidEntryPoint
class StartNumberInfoBottomSheetFragment : Hilt_StartNumberInfoBottomSheetFragment() {

    private val binding by d_2.g0(this, FragmentStartNumberInfoBottomSheetBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {

            // If the superclass hands back any other dialog type, this cast throws
            // ClassCastException.
            val bottomSheetDialog = this as SheetDialog

            // Open the sheet fully expanded (state 3)
            bottomSheetDialog.behavior.skipCollapsed = true
            bottomSheetDialog.behavior.setState(3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Layout changes inside the container then animate only the container itself and not its
        // parent views.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        binding.infoText.setLinkTextColor(AppFlags.primaryColor())
    }
}

/*
 * A bottom sheet of ranking information: onCreateDialog makes the sheet open fully expanded, and
 * onViewCreated applies the theme tints to its icons, badges and close button and makes that
 * button dismiss the sheet.
 */
package nu.veldezo.event_core.feature.ranking

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.dialogViewLifecycleObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentRankingInfoBottomSheetBinding
import theme.accentTint
import theme.iconTint
import theme.textColor

@AndroidEntryPoint
class RankingInfoBottomSheetFragment : Hilt_RankingInfoBottomSheetFragment() {

    private val binding by dialogViewLifecycleObserver(FragmentRankingInfoBottomSheetBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog is cast to BottomSheetDialog, and its behaviour is set before the dialog
        // is shown, so it first appears at full height.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.apply {
                // With skipCollapsed set, dragging the sheet down hides it instead of stopping at
                // a collapsed height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Layout changes inside the container animate only the container, not the views above it.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        binding.primaryItem.icon.imageTintList = iconTint()
        binding.secondaryItem.icon.imageTintList = accentTint()
        binding.highlightBadge.backgroundTintList = iconTint()
        binding.startIcon.imageTintList = iconTint()
        binding.centerIcon.imageTintList = iconTint()
        binding.headerBadge.backgroundTintList = iconTint()
        binding.endIcon.imageTintList = iconTint()
        binding.closeButton.setTextColor(textColor())
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }
}

/*
 * Shows one shortcut in a bottom sheet that opens fully expanded. onCreateDialog configures the
 * sheet before any view exists. onViewCreated then styles views from AppFlags, gives the OK and
 * share buttons their own ShortcutDetailClickListener (0 and 1), and subscribes to the view
 * model's shortcut and shortcutFlow LiveData.
 */
package nu.veldezo.event_core.feature.shortcut

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.camera.camera2.internal.f0_2
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentShortcutDetailBottomSheetBinding
import observers.FragmentObservers
import shortcuts.ShortcutDetailClickListener
import app.flags.AppFlags

@AndroidEntryPoint
class ShortcutDetailBottomSheetFragment : Hilt_ShortcutDetailBottomSheetFragment() {

    val binding by d_2.g0(this, FragmentShortcutDetailBottomSheetBinding::bind)

    val viewModel: ShortcutViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // With skipCollapsed set, dragging the sheet down hides it rather than stopping at the
            // collapsed peek height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Stops the container's LayoutTransition from animating ancestor views when its children
        // change. The layout must define a LayoutTransition, because the property is read without
        // a null check.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)


        binding.messageTextView.setLinkTextColor(AppFlags.linkTextColor())

        binding.okButton.setOnClickListener(ShortcutDetailClickListener(this, 0))

        with(binding.shareButton) {
            setIconTint(AppFlags.tint())
            setTextColor(AppFlags.textColor())
            setOnClickListener(ShortcutDetailClickListener(this@ShortcutDetailBottomSheetFragment, 1))
        }


        binding.progressBar.indeterminateTintList = AppFlags.tint()


        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and not stacked up if it is recreated.
        d_2.U(viewModel.shortcut, viewLifecycleOwner, f0_2(20, this))


        viewModel.shortcutFlow.observe(viewLifecycleOwner, FragmentObservers(25, this))
    }
}

package nu.veldezo.event_core.feature.selfie_action

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.app.ShareCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.dispatch.DispatchLambda
import nu.veldezo.event_core.feature.selfie.SelfieViewModel
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheetHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSelfieActionBottomSheetBinding
import events.tracx.courseduduc.R
import navigation.navController
import zenmevex.ZenmeVexAdapter
import zenmevex.ZenmeVexBottomSheetFragmentArgs

/**
 * A bottom sheet that allows to select a specific selfie action.
 *
 * It can be opened from an existing selfie and share or remove it, or take a new selfie.
 */
@AndroidEntryPoint
class ZenmeVexBottomSheetFragment : Hilt_ZenmeVexBottomSheetFragment() {

    private val binding: FragmentSelfieActionBottomSheetBinding by d_2.g0(this, FragmentSelfieActionBottomSheetBinding::bind)
    val viewModel: ZenmeVexViewModel by viewModels()

    /** The selfie screen's ViewModel, whose kept selfie is shared. */
    val activityViewModel = activityViewModels<SelfieViewModel>()

    val navController by navController()

    private val args: ZenmeVexBottomSheetFragmentArgs by navArgs()

    /**
     * Adding a ZenmeVex value requires a branch here, because this when covers every value.
     */
    private val adapter = ZenmeVexAdapter { zenmeVex ->
        when (zenmeVex) {
            ZenmeVex.SHARE -> {
                // Share the selfie
                DispatchLambda(5, this).invoke(zenmeVex)
            }

            ZenmeVex.REMOVE -> DispatchLambda(5, this).invoke(zenmeVex)

            ZenmeVex.NEW -> {
                navController.navigate(R.id.selfieFragment)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws ClassCastException unless the base dialog is a BottomSheetHelper.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetHelper
        // The sheet takes the height of its content instead of stopping at a half-expanded height.
        dialog.behavior.isFitToContents = true
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Display each supported selfie action
        adapter.submitList(ZenmeVex.values().toList())

        // Set up the actions list
        binding.recyclerView.adapter = adapter

        // A state event runs its action and then closes the sheet. Update events below run their
        // action and leave the sheet open.
        d_2.V(viewModel.selfieStateView, viewLifecycleOwner) { (selfieState) ->
            selfieState()
            dismiss()
        }

        d_2.V(viewModel.selfieUpdateView, viewLifecycleOwner) { (selfieUpdate) ->
            selfieUpdate()
        }

        // The selfie saved for sharing goes to the app picked in the share chooser; a removed one closes the sheet.
        var skipRetained = viewModel.shareUri.value != null
        viewModel.shareUri.observe(viewLifecycleOwner) { uri ->
            if (skipRetained) {
                skipRetained = false
                return@observe
            }
            val chooser = ShareCompat.IntentBuilder(requireActivity()).setStream(uri).setType("image/jpeg")
                .setChooserTitle(R.string.general_select_app).createChooserIntent()
            startActivity(chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
        viewModel.mutableSuccess.observe(viewLifecycleOwner) { removed -> if (removed) dismiss() }
    }
}

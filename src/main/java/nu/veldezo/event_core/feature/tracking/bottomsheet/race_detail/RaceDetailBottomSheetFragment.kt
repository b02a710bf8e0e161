/*
 * Shows a race's details in a bottom sheet dialog backed by RaceDetailViewModel. The view model's
 * race and expanded ids are pushed into RaceDetailAdapter, whose click callbacks navigate to the
 * race result screen or the passing screen.
 */
package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.util.h_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.flags.AppFlags as EventConfig
import nu.veldezo.event_core.databinding.FragmentRaceDetailBottomSheetBinding
import racedetail.RaceDetailAdapter

class RaceDetailBottomSheetFragment : Hilt_RaceDetailBottomSheetFragment() {
    private val binding by d_2.g0(this, FragmentRaceDetailBottomSheetBinding::bind)
    private val viewModel: RaceDetailViewModel by viewModels()
    private val navigator = h_2.A(this)
    private val raceAdapter = RaceDetailAdapter(
        onClick = ::openRaceResult,
        onPassing = ::openPassing
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens fully expanded with the collapsed state skipped, so a downward drag
        // hides it instead of stopping at a peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Turns off animation of parent layouts when chips are added or removed, so only the
            // chip groups themselves animate.
            supportChipGroup.layoutTransition.setAnimateParentHierarchy(false)
            socialChipGroup.layoutTransition.setAnimateParentHierarchy(false)

            swipeRefreshLayout.setColorSchemeColors(EventConfig.primaryColor())

            with(viewPager) {
                adapter = raceAdapter
            }
        }

        // The refresh indicator is shown only while the race configuration is loading.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefreshLayout.isVisible = loading
        }

        // The pair holds the race data, which may be null, and the list of expanded ids.
        viewModel.raceState.observe(viewLifecycleOwner) { (race, expanded) ->
            raceAdapter.submit(race, expanded)
        }
    }

    private fun openRaceResult(race: nu.veldezo.event_core.data.model.Race) {
        navigator.launch(TrackingDirections.actionToRaceResultFragment(race.id))
    }

    private fun openPassing(config: RaceConfig) {
        navigator.launch(TrackingDirections.actionToPassingFragment(config))
    }
}

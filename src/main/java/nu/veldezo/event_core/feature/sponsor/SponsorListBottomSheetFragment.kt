/*
 * Shows sponsor categories in a bottom sheet that opens fully expanded, and logs a "partners_view"
 * event when its view is created. The adapter is built together with the fragment instance and
 * attached in onViewCreated. A second SponsorListCallbacks instance observes sponsorCategories for
 * the lifetime of the view.
 */
package nu.veldezo.event_core.feature.sponsor

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSponsorListBottomSheetBinding
import lambdas.SharedFunctions
import sponsors.SponsorListAdapter
import sponsors.SponsorListCallbacks
import app.flags.AppFlags
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

@AndroidEntryPoint
class SponsorListBottomSheetFragment : Hilt_SponsorListBottomSheetFragment() {

    val binding by d_2.f0(this, FragmentSponsorListBottomSheetBinding::bind, SharedFunctions(3))
    private val viewModel: SponsorViewModel by viewModels()

    /**
     * Created as a property, so the same adapter instance is reused when the view is destroyed and
     * recreated while the fragment lives.
     */
    val adapter = SponsorListAdapter(SponsorListCallbacks(this, 0))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
            // With skipCollapsed, dragging down hides the sheet instead of collapsing it.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.analytics.tracker.track(AnalyticsEvent("partners_view", AnalyticsParams()))


        // Stops layout changes inside the container from animating the sheet's ancestors. This
        // needs a LayoutTransition on the container.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)


        binding.progressBar.indeterminateTintList = AppFlags.tint()


        binding.sponsorRecyclerView.adapter = adapter


        viewModel.sponsorCategories.observe(viewLifecycleOwner, SponsorListCallbacks(this, 1))
    }
}

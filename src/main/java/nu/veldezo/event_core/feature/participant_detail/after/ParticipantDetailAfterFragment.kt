/*
 * Shows the after-race page inside the participant bottom sheet, using its own
 * ParticipantDetailViewModel read from the participantId argument it receives. It sets up three
 * lists: a centred stats grid whose column count comes from the list's measured width, the split
 * stats, and the other stats. The grid waits for a layout pass when its width is not yet known.
 * Observers then fill the lists and set the name, the lifecycle view and the dashboard button. The
 * lambda given with the binding sets all three adapters to null.
 */
package nu.veldezo.event_core.feature.participant_detail.after

import android.os.Bundle
import android.view.View
import android.view.View.OnLayoutChangeListener
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.JustifyContent
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import mellarel.stats.MellaRelStatsAdapter
import mellarel.MellaRelStatsItemDecoration
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.ParticipantDetailAfterBinding
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel
import nu.veldezo.event_core.feature.participant_detail.stats.ParticipantStatsLayoutManager
import stats.ParticipantStatsAdapter
import statsgrid.StatsGridAdapter
import app.flags.AppFlags
import nu.veldezo.event_core.data.model.RaceState
import kotlin.math.floor

@AndroidEntryPoint
class ParticipantDetailAfterFragment : Hilt_ParticipantDetailAfterFragment() {

    private val binding by d_2.f0(this, ParticipantDetailAfterBinding::bind) {
        it.stats.adapter = null
        it.mellaRelStats.adapter = null
        it.other.adapter = null
    }

    private val viewModel by viewModels<ParticipantDetailViewModel>()

    private val navController by lazyNavController()

    private val adapter by lazy { MellaRelStatsAdapter(this) }

    private val statsAdapter = ParticipantStatsAdapter()

    // Braces, or the next line's "override" would be read as the companion object's name.
    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Layout changes are animated only inside this page, not across the parent hierarchy that
        // holds it.
        binding.root.layoutTransition.setAnimateParentHierarchy(false)

        binding.title.setTextColor(AppFlags.getBtnTextColor())

        // Apply button text from custom setup
        binding.toDashboard.apply {
            setText(AppFlags.getBtnText().buttonTextRes)
        }

        binding.stats.apply {
            // measuredWidth is not final before layout, so the listener handles one layout change
            // and then removes itself.
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v.removeOnLayoutChangeListener(this)

                        // For example, a width of 1080 px with 320 px items gives floor(3.375) =
                        // 3, which is used both for the layout manager and as the grid's item
                        // count. A width smaller than one item gives 0.
                        val rows = floor(measuredWidth / resources.getDimensionPixelSize(R.dimen.participant_stats_item_width).toFloat()).toInt()
                        val layoutManager = ParticipantStatsLayoutManager(requireContext(), rows)
                        layoutManager.justifyContent = JustifyContent.CENTER
                        this@apply.layoutManager = layoutManager
                        this@apply.adapter = StatsGridAdapter(itemCount = rows)
                    }

                })
            } else {
                // The list is already laid out, so the same count is computed at once from the
                // current width.
                val rows = floor(measuredWidth / resources.getDimensionPixelSize(R.dimen.participant_stats_item_width).toFloat()).toInt()
                val layoutManager = ParticipantStatsLayoutManager(requireContext(), rows)
                layoutManager.justifyContent = JustifyContent.CENTER
                this@apply.layoutManager = layoutManager
                this@apply.adapter = StatsGridAdapter(itemCount = rows)
            }

            addItemDecoration(
                FlexboxItemDecoration(requireContext()).apply {
                    setDrawable(
                        androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.flexbox_spacing)
                    )
                    setOrientation(FlexboxItemDecoration.HORIZONTAL)
                }
            )
            // Removing the animator stops item change animations in the grid.
            itemAnimator = null
        }

        binding.mellaRelStats.addItemDecoration(MellaRelStatsItemDecoration())
        binding.mellaRelStats.adapter = adapter

        binding.other.adapter = statsAdapter

        viewModel.passingFlow.observe(viewLifecycleOwner) {
            binding.lifecycle.isVisible = it != null
        }

        // The button is enabled unless the participant is live; a null participant counts as not
        // live, so the button is enabled.
        viewModel.participantFlow.observe(viewLifecycleOwner) { participant ->
            binding.toDashboard.isEnabled = participant?.isLive != true
        }

        // Visible once the combined participant and position value is non-null.
        viewModel.isFollowed.observe(viewLifecycleOwner) {
            binding.toDashboard.isVisible = it != null
        }

        viewModel.nameFlow.observe(viewLifecycleOwner) { name ->
            binding.participantName.text = name
        }

        viewModel.statsFlow.observe(viewLifecycleOwner) { items ->
            statsAdapter.submitList(items)
        }

        // The list is passed together with the AFTER race state and a null third argument.
        viewModel.mellaRelStats.observe(viewLifecycleOwner) { stats ->
            adapter.submitItems(stats, RaceState.AFTER, null)
        }
    }
}

package nu.veldezo.event_core.feature.participant_detail.during

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.viewLifecycleObserver
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.JustifyContent
import app.participant2.ParticipantDetailBinder
import app.participant2.ParticipantDetailUpdater
import androidx.lifecycle.map
import mellarel.stats.MellaRelStatsAdapter
import nu.veldezo.event_core.data.model.RaceState
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import fragmentutil.createFragmentLazy
import kotlin.math.floor
import loadmore.LoadingAdapter
import nu.veldezo.event_core.databinding.ParticipantDetailDuringBinding
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel
import nu.veldezo.event_core.feature.participant_detail.stats.ParticipantStatsLayoutManager
import statgrid.StatGroupItemAdapter
import statlist.ComparisonItemDecoration
import statlist.StatItemAdapter
import app.flags.AppFlags

@AndroidEntryPoint
class ParticipantDetailDuringFragment : Hilt_ParticipantDetailDuringFragment() {

    /**
     * This block clears the complete list's adapter. The fragment owns completeAdapter and keeps
     * it across views, so an old RecyclerView should not stay attached to it.
     */
    val binding by viewLifecycleObserver(ParticipantDetailDuringBinding::bind) {
        it.complete.adapter = null
    }
    val viewModel: ParticipantDetailViewModel by viewModels()
    @JvmField val navController = createFragmentLazy(this)

    private val completeAdapter = StatItemAdapter(this)
    private val loadMoreAdapter = LoadingAdapter()

    /** The splits list's adapter and the multi-sport stats' adapter, as ParticipantDetailUpdater names them. */
    @JvmField val loadingAdapter: StatItemAdapter = completeAdapter
    @JvmField val adapter = MellaRelStatsAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps layout change animations inside the scroll view instead of also animating its
        // parent layouts.
        binding.scrollview.layoutTransition.setAnimateParentHierarchy(false)

        // Tint the live indicator with the primary color
        binding.liveIndicatorDot.setTextColor(AppFlags.primaryColor())

        // Set up flex list grid based on available width
        binding.flex.apply {
            // The width is only known after layout. For example, 1080 px over a 300 px item width
            // is 3.6, which floors to 3 columns.
            doOnLayout {
                val spanCount =
                    floor(measuredWidth.toFloat() / resources.getDimensionPixelSize(R.dimen.participant_stats_item_width)).toInt().coerceAtLeast(1)
                layoutManager = ParticipantStatsLayoutManager(requireContext(), spanCount).apply {
                    justifyContent = JustifyContent.CENTER
                }
                // Gets the same spanCount that the layout manager wraps rows on.
                adapter = StatGroupItemAdapter(spanCount)
            }

            // Add spacing between flex rows
            addItemDecoration(
                FlexboxItemDecoration(requireContext()).apply {
                    setDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.flexbox_spacing)
                    )
                    setOrientation(FlexboxItemDecoration.HORIZONTAL)
                }
            )
            // No item animations when stat lists are resubmitted.
            itemAnimator = null
        }

        // Setup complete stat list
        binding.complete.apply {
            addItemDecoration(ComparisonItemDecoration())
            adapter = completeAdapter
        }

        // Setup load more list
        binding.loadMore.adapter = loadMoreAdapter
        binding.mellarelStatsRecycler.adapter = adapter

        // Updates from the view model
        // The participant's actions, start time, disclaimer and status line.
        viewModel.participantFlow.observe(viewLifecycleOwner, ParticipantDetailBinder(this, 1))
        viewModel.participantDetailsData.observe(viewLifecycleOwner) { details ->
            binding.liveIndicatorDot.isVisible = details != null
        }
        // The first commit's observers of the page (ParticipantDetailUpdater): the stats grid (distance,
        // average pace, expected finish, live ranking), the splits and the multi-sport stats.
        viewModel.passingInfo.observe(viewLifecycleOwner, ParticipantDetailUpdater(this, 0)::invoke)
        viewModel.completeStats.observe(viewLifecycleOwner, ParticipantDetailUpdater(this, 1)::invoke)
        viewModel.mellaRelStats.map { it to RaceState.DURING }.observe(viewLifecycleOwner, ParticipantDetailUpdater(this, 2)::invoke)
    }

    companion object : j6.h_2 {
        /** The page's key among the sheet's pages. */
        @JvmField
        val key = fragments.FragmentKey(ParticipantDetailDuringFragment::class.java.name)
    }
}

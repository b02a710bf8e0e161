/*
 * Shows a race replay full screen, with a map, a pager of participant cards and a hidden bottom
 * sheet holding the playback slider and controls. Playback state comes from the replay ViewModel
 * scoped to the raceReplay graph, so this screen and the other screens in that graph read and
 * drive the same replay. The zoom level from its own ViewModel decides whether the map follows the
 * focused participant or returns to the departure point. Swiping the pager pauses playback, makes
 * that page's participant the highlighted and focused one, and moves the camera to them. Closing
 * clears the focus and seeks to the slider's position before going back.
 */
package nu.veldezo.event_core.feature.plus.compare.replay.fullscreen

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.color.MaterialColors
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import java.time.Duration
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.FragmentRaceReplayFullScreenBinding
import nu.veldezo.event_core.feature.plus.compare.CompareSharedViewModel
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayViewModel
import pager.PreviousNextPagePageTransformer
import participants.ParticipantReplayPageAdapter
import replay.ReplayAnalytics
import replay.ReplayMapHelper

@AndroidEntryPoint
class RaceReplayFullScreenFragment : Hilt_RaceReplayFullScreenFragment() {

    @Inject
    lateinit var analytics: ReplayAnalytics

    private val binding by d_2.g0(this, FragmentRaceReplayFullScreenBinding::bind)

    /**
     * Scoped to the raceReplay navigation graph, so every destination in that graph gets this same
     * instance and its playback state.
     */
    private val replayViewModel by hiltNavGraphViewModels<RaceReplayViewModel>(R.id.raceReplay)
    private val fullScreenViewModel by viewModels<RaceReplayFullScreenViewModel>()
    private val compareSharedViewModel by activityViewModels<CompareSharedViewModel>()

    private val navController by lazyNavController()

    private val mapHelper by lazy { ReplayMapHelper(this) }

    /**
     * Kept as a field because it is only available once the view exists; it is assigned in
     * onViewCreated.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // No-op
        }

        // Runs on every drag frame, so the map stays centred in the part of the screen still
        // visible above the sheet.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            offsetMap(binding.root.height, bottomSheet.y)
        }
    }

    private val participantsAdapter by lazy { ParticipantReplayPageAdapter(compareSharedViewModel) }

    /**
     * Ties pager swipes to replay state: the page on screen decides which participant is
     * highlighted, focused and, when zoomed in, followed.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Does nothing until replay data has loaded, because the camera step below needs its
            // map items.
            val data = replayViewModel.replayData.value?.data ?: return

            // Only react when the pager is idle or being dragged
            if (state != ViewPager2.SCROLL_STATE_IDLE && state != ViewPager2.SCROLL_STATE_DRAGGING) return

            // Stop playing when the pager is idle or dragged
            replayViewModel.pause()

            // Always update 'highlighted' participants on pager interaction
            participantsAdapter.participants.getOrNull(binding.participantsPager.currentItem)?.participantId?.let {
                replayViewModel.updateHighlightedParticipants((listOf(it)))
                replayViewModel.updateFocusParticipant(it)
            }

            // Falls back to 0 before the zoom LiveData has a value, which keeps the follow step
            // below from running.
            val zoomLevel = fullScreenViewModel.zoomLevel.value ?: 0

            // Start following the focused participant
            participantsAdapter.participants.getOrNull(binding.participantsPager.currentItem)?.participantId?.takeIf { zoomLevel >= 5 }?.let { focusParticipantId ->

                data.mapItems.find { it.participantId == focusParticipantId && !it.finished }?.latLng?.let {
                    binding.mapContainer.getFragment<SupportMapFragment>().getMapAsync { map ->
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(it, zoomLevel.toFloat()))
                    }
                }
            }
        }
    }

    // Moves the map up by half of the visible bottom sheet height
    private fun offsetMap(height: Int, top: Float) {
        val offset = (height - top) / 2
        binding.mapContainer.y = 0 - offset
        // The map is null until the helper has attached it, so the offset only reaches the map
        // once it is ready; the attach callback in onViewCreated applies it then.
        mapHelper.map?.let {
            val offsetPixels = offset.toInt()
            it.setOffset(offsetPixels, offsetPixels)
        }
    }

    /**
     * Leaves the replay at the slider's position with no focused participant, so the screen below
     * picks up where this one stopped.
     */
    private fun close() {
        replayViewModel.updateFocusParticipant(null)
        replayViewModel.seekTo(Duration.ofSeconds(binding.bottomSheet.content.slider.value.toLong()))
        navController.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle, so system back only runs close while this fragment
        // is alive, and it runs the same reset as the close button.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            close()
        }
    }

    override fun onPause() {
        super.onPause()

        // Must be stored before pause(), which would otherwise make playing false; onResume
        // restarts playback only if it was playing at this point.
        replayViewModel.savedStateHandle[SAVED_STATE_PLAYING] = replayViewModel.playing.value == true
        replayViewModel.pause()
    }

    override fun onResume() {
        super.onResume()

        replayViewModel.savedStateHandle.get<Boolean>(SAVED_STATE_PLAYING)?.takeIf { it }?.let {
            replayViewModel.play()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.tracker.track(AnalyticsEvent("race_replay_detail_view", AnalyticsParams()))

        binding.playButton.setRippleColor(MaterialColors.getColor(binding.playButton, R.attr.colorSecondary))
        binding.playButton.setOnClickListener {
            replayViewModel.playPause()
        }

        binding.closeButton.setOnClickListener {
            close()
        }

        // The callback runs when the map is ready, applying the offset for the sheet's current
        // position to the map.
        mapHelper.attach(binding.mapContainer.getFragment<SupportMapFragment>()) {
            offsetMap(binding.root.height, binding.bottomSheet.root.y)
        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root).apply {
            addBottomSheetCallback(bottomSheetCallback)
            // Starts hidden, so the first offset is close to 0 and the map fills the screen.
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        binding.bottomSheet.content.apply {
            // Only user drags seek; the elapsed observer also sets this value, and without the
            // fromUser check every tick would seek back into the replay.
            slider.addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    replayViewModel.seekTo(Duration.ofSeconds(value.toLong()))
                }
            }

            speedButton.setOnClickListener {
                replayViewModel.updatePlaybackSpeed()
            }
            decreaseButton.setOnClickListener {
                replayViewModel.shiftChartLevels(-1)
            }
            increaseButton.setOnClickListener {
                replayViewModel.shiftChartLevels(1)
            }
        }

        binding.participantsPager.apply {
            setPageTransformer(PreviousNextPagePageTransformer(25))

            adapter = participantsAdapter
            binding.pagerIndicator.attachTo(this)

            registerOnPageChangeCallback(pageChangeCallback)
        }

        // Zoom 5 or above means follow mode: if nothing is focused yet, the current page's
        // participant becomes focused and the camera moves to them at that zoom. Below 5 the
        // camera goes back to the departure point and the focus is cleared.
        fullScreenViewModel.zoomLevel.observe(viewLifecycleOwner) { value ->
            with(replayViewModel) {
                if (value >= 5) {
                    if (focusedParticipantId.value == null) {
                        participantsAdapter.participants.getOrNull(binding.participantsPager.currentItem)?.participantId?.let { participantId ->
                            updateFocusParticipant(participantId)

                            // Start following the focused participant on open
                            replayData.value?.data?.mapItems?.find { it.participantId == participantId }?.latLng?.let {
                                binding.mapContainer.getFragment<SupportMapFragment>().getMapAsync { map ->
                                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(it, value.toFloat()))
                                }
                            }
                        }
                    }
                } else {
                    // Focus on the departure point on close
                    race.value?.departurePoint?.let { departurePoint ->
                        binding.mapContainer.getFragment<SupportMapFragment>().getMapAsync { map ->
                            map.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(departurePoint, value.toFloat())
                            )
                        }
                    }

                    updateFocusParticipant(null)
                }
            }
        }

        // Selects the page of the participant the replay data marks as focused, without animation;
        // indexOfFirst gives -1 when there is no match, and the pager then stays on its page.
        replayViewModel.replayData.observe(viewLifecycleOwner) { replayData ->
            // Find the focused participant we should be selecting and move to on open
            participantsAdapter.participants.indexOfFirst { it.participantId == replayData.data?.focusedParticipantId }.takeIf { it >= 0 }?.let { index ->
                binding.participantsPager.setCurrentItem(index, false)
            }
        }

        // Keeps valueTo from dropping below valueFrom, e.g. 0 seconds with valueFrom 0 gives
        // valueTo 0 rather than a negative end.
        replayViewModel.seconds.observe(viewLifecycleOwner) { seconds ->
            binding.bottomSheet.content.slider.valueTo = max(binding.bottomSheet.content.slider.valueFrom, seconds.toFloat())
        }

        // Clamps the position to the slider's end, e.g. elapsed 130 with valueTo 120 sets 120, so
        // the value stays within the range Material's Slider accepts.
        replayViewModel.elapsed.observe(viewLifecycleOwner) { elapsed ->
            binding.bottomSheet.content.slider.value = min(binding.bottomSheet.content.slider.valueTo, elapsed.toFloat())
        }

        // Shows the first value of the pair divided by 1000, e.g. 2500 gives "2.5"; with no value
        // it shows "0.0".
        replayViewModel.leaderDistance.observe(viewLifecycleOwner) { leaderDistance ->
            binding.bottomSheet.content.leaderDistanceText.text = "${(leaderDistance?.first ?: 0f) / 1000.0f}"
        }

        replayViewModel.playing.observe(viewLifecycleOwner) { value ->
            binding.playButton.setIconResource(if (value == true) R.drawable.ic_pause else R.drawable.ic_play)
        }

        // Track length in metres shown divided by 1000, e.g. 42195 gives "42.195"; no race or
        // length gives "0.0".
        replayViewModel.race.observe(viewLifecycleOwner) { race ->
            binding.bottomSheet.trackLengthText.text = "${(race?.trackLengthMeters?.toFloat() ?: 0f) / 1000.0f}"
        }
    }

    companion object {
        private const val SAVED_STATE_PLAYING = "playing_state"
    }

}

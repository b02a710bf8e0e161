/*
 * Shows a race replay screen and connects it to RaceReplayViewModel. It holds a map with gestures
 * turned off, a legend of the compared participants, and replay controls. Taps and slider drags
 * become view-model calls such as seekTo, play, pause and the zoom changes. The view model's
 * LiveData is observed back into the slider, the labels and the play/pause icon. Playback state
 * belongs to the view model, and onPause and onResume only stop playback and restart it through a
 * flag in its SavedStateHandle.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.color.MaterialColors
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpacingItemDecoration
import events.tracx.courseduduc.R
import legend.LegendAdapter
import nu.veldezo.event_core.databinding.FragmentRaceReplayBinding
import nu.veldezo.event_core.feature.plus.compare.CompareSharedViewModel
import replay.MapHelper
import replay.ReplayAnalytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import util.AppUtils
import java.time.Duration
import javax.inject.Inject

@AndroidEntryPoint
class RaceReplayFragment : Hilt_RaceReplayFragment() {

    @Inject
    lateinit var analytics: ReplayAnalytics

    val binding by d_2.f0(this, FragmentRaceReplayBinding::bind) {}

    /**
     * Scoped to the raceReplay navigation graph rather than to this fragment, so the instance and
     * its playback state outlive this fragment's view.
     */
    private val viewModel: RaceReplayViewModel by hiltNavGraphViewModels(R.id.raceReplay)
    private val sharedViewModel: CompareSharedViewModel by activityViewModels()

    private val fragmentDependency by AppUtils.lazyDependency(this)

    private val mapHelper = MapHelper(this)

    /**
     * Tapping a legend entry clears the map selection, passing that participant's id as the
     * fallback.
     */
    private val adapter by lazy {
        LegendAdapter { participant ->
            viewModel.clearSelection(participant.id)
        }
    }

    override fun onPause() {
        super.onPause()

        // This must be saved before pause() sets playing to false, or the flag would always be
        // false. Storing it in the handle lets onResume restart playback only if it was running.
        viewModel.handle["playing_state"] = viewModel.playing.value == true

        viewModel.pause()
    }

    override fun onResume() {
        super.onResume()

        // get returns null when nothing has been stored yet, and the == true check treats that
        // case as not playing.
        if (viewModel.handle.get<Boolean>("playing_state") == true) {
            viewModel.play()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        analytics.tracker.track(AnalyticsEvent("race_replay_view", AnalyticsParams()))

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { rootView, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom system-bar inset becomes padding, so the controls clear the
            // navigation bar. The insets are returned unconsumed so child views still receive
            // them.
            rootView.updatePadding(bottom = systemBars.bottom)
            insets
        }

        with(binding) {
            val mapFragment = map.getFragment<SupportMapFragment>()
            mapHelper.load(mapFragment) { googleMap ->
                // Disable gestures
                googleMap.uiSettings.setAllGesturesEnabled(false)
            }

            btnFollow.apply {
                setRippleColor(MaterialColors.getColor(this, R.attr.colorSecondary))
                setOnClickListener {
                    viewModel.clearSelection(viewModel.participantId)
                }
            }

            rvLegend.addItemDecoration(SpacingItemDecoration(R.dimen.spacing_general))
            rvLegend.adapter = adapter

            btnParticipants.setOnClickListener {
                viewModel.pause()
            }

            // Replay controls
            with(replayControls) {
                // Seek slider
                seekSlider.addOnChangeListener { _, value, fromUser ->
                    if (fromUser) {
                        // Programmatic slider updates from the seconds observer also reach this
                        // listener, with fromUser false. Without this check, every tick would seek
                        // again. The float value is truncated, so 12.7 seeks to 12 s.
                        viewModel.seekTo(Duration.ofSeconds(value.toLong()))
                    }
                }
                // Playback pauses when a drag starts and is not resumed when it ends.
                seekSlider.addOnSliderTouchListener(
                    object : Slider.OnSliderTouchListener {
                        override fun onStartTrackingTouch(slider: Slider) {
                            // Pause the playback when the user starts dragging
                            viewModel.pause()
                        }

                        override fun onStopTrackingTouch(slider: Slider) {}
                    },
                )

                // Zoom controls
                zoomIn.setOnClickListener {
                    // The zoom level doubles up to 256 or halves down to 1. The returned value is
                    // ignored because the zoomLevel observer updates the label.
                    viewModel.increaseZoom()
                }

                zoomOut.setOnClickListener {
                    viewModel.decreaseZoom()
                }

                // Play/pause button
                btnPlayPause.setOnClickListener {
                    // Before the first emission, value is null, which counts as paused, so a tap
                    // starts playback.
                    if (viewModel.playing.value == true) {
                        viewModel.pause()
                    } else {
                        viewModel.play()
                    }
                }
            }
        }

        viewModel.participants.observe(viewLifecycleOwner) { participants ->
            adapter.submitList(participants)
        }

        viewModel.duration.observe(viewLifecycleOwner) { duration ->
            binding.replayControls.seekSlider.valueTo = duration.seconds.toFloat()
        }

        // Moves the thumb on every clock change; e.g. 3725 becomes "1:02:05" in the elapsed label
        // below.
        viewModel.seconds.observe(viewLifecycleOwner) { seconds ->
            binding.replayControls.seekSlider.value = seconds.toFloat()
        }

        viewModel.elapsed.observe(viewLifecycleOwner) { elapsed ->
            binding.replayControls.tvElapsed.text = DateUtils.formatElapsedTime(elapsed.seconds)
        }

        viewModel.playing.observe(viewLifecycleOwner) { playing ->
            val icon = if (playing) R.drawable.baseline_pause_24 else R.drawable.baseline_play_arrow_24
            binding.replayControls.btnPlayPause.setIconResource(icon)
        }

        // Shows the number of replay seconds the playback loop advances per one-second tick.
        viewModel.zoomLevel.observe(viewLifecycleOwner) { zoomLevel ->
            binding.replayControls.tvZoomLevel.text = getString(R.string.zoom_scale, zoomLevel)
        }
    }
}

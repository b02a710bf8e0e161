/*
 * Displays one event in a bottom sheet. The event id from the navigation arguments goes into the
 * view model in onCreate, and the view model's LiveData then fill the name, description, race
 * sections and footer visibility. Scrolling the race list animates the title between the app name
 * and the heading of the section at the top. A lite-mode map is added as a child fragment and
 * configured once it has fully loaded, inside a coroutine tied to the view lifecycle.
 */
package nu.veldezo.event_core.feature.event_detail

import adapters.FragmentAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEventDetailBottomSheetBinding
import eventdetail.EventDetailBottomSheetFragmentArgs
import eventdetail.HeaderAdapter
import events.tracx.courseduduc.R
import extensions.lazyComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nu.veldezo.event_core.feature.main.MainViewModel
import viewholders.BaseViewHolder as ThemeProvider
import kotlin.coroutines.resume

@AndroidEntryPoint
class EventDetailBottomSheetFragment : Hilt_EventDetailBottomSheetFragment() {

    @Inject
    lateinit var themeProvider: ThemeProvider

    /**
     * Set only after setUpMap has loaded and styled the map. The block given to the binding
     * delegate clears it.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Holds the last header string resource shown in eventName. Each scroll compares against it,
     * so the animation runs only when the header actually changes.
     */
    private var shownHeaderId: Int? = null

    private val binding by d_2.f0(this, FragmentEventDetailBottomSheetBinding::bind) { googleMap = null }
    private val viewModel: EventDetailViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private val component = lazyComponent()
    private val args: EventDetailBottomSheetFragmentArgs by navArgs()

    private val detailsAdapter = FragmentAdapter(this, true)
    private val headerAdapter = HeaderAdapter(HeaderAdapter.diffCallback)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the expanded sheet is dragged down, it hides directly instead of stopping at the
        // collapsed height.
        return super.onCreateDialog(savedInstanceState).also {
            (it as BottomSheetDialog).behavior.skipCollapsed = true
        }
    }

    /**
     * Sets eventId once per fragment instance rather than once per view, which starts the
     * switchMap chains that the observers below read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments
        viewModel.eventId.value = args.eventId

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset so that a recreated view animates its first header instead of matching a value
        // left over from the previous view.
        shownHeaderId = null

        // Transitions
        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)

        // Listeners
        binding.backButton.setOnClickListener {
            it.findNavController().navigateUp()
        }

        binding.shareButton.setOnClickListener {
            // Sharing does nothing until the title has loaded. The chooser is shown without a
            // title of its own.
            val title = viewModel.eventTitle.value ?: return@setOnClickListener
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, title)
            startActivity(Intent.createChooser(intent, null))
        }

        binding.listFirst.adapter = detailsAdapter

        binding.listSecond.adapter = headerAdapter
        binding.listSecond.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val topPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                val firstCompletelyVisibleItemPosition =
                    linearLayoutManager.findFirstCompletelyVisibleItemPosition()

                // A value of -1 means no item is fully visible, for example on an empty list, so
                // the header stays as it is.
                if (topPosition == -1) {
                    return
                }

                // At the very top, the app name is shown at height 44. Otherwise the title of the
                // section at topPosition is shown at height 34. For example, once position 2 is
                // the first fully visible item, sections[2].title is shown.
                val headerId = if (firstCompletelyVisibleItemPosition == 0) {
                    R.string.app_name
                } else {
                    headerAdapter.sections[topPosition].title
                }
                if (headerId == shownHeaderId) {
                    return
                }
                shownHeaderId = headerId
                if (firstCompletelyVisibleItemPosition == 0) {
                    animateCollapse(binding.eventName, R.string.app_name, 44)
                } else {
                    animateCollapse(
                        binding.eventName,
                        headerAdapter.sections[topPosition].title,
                        34
                    )
                }
            }
        })

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Observers
        viewModel.event.observe(viewLifecycleOwner) {
            binding.eventDescription.text = it.description
        }

        viewModel.eventTitle.observe(viewLifecycleOwner) {
            binding.eventName.text = it
        }

        viewModel.participants.observe(viewLifecycleOwner) {
            val hasContent = !it.isNullOrEmpty()
            binding.footerDivider.isVisible = hasContent
            binding.footerList.isVisible = hasContent
        }

        viewModel.races.observe(viewLifecycleOwner) {
            headerAdapter.submitList(it)
        }

        // Map
        viewLifecycleOwner.lifecycleScope.launch {
            setUpMap()
        }

    }

    private suspend fun setUpMap() {
        val options = GoogleMapOptions()
        options.liteMode(true)
        // Reuses a SupportMapFragment already in fragmentHost, such as one restored by the child
        // fragment manager. Only if none exists is a new lite-mode one added, which avoids putting
        // a second map fragment in the container.
        val mapFragment = childFragmentManager.findFragmentById(binding.fragmentHost.id) as? SupportMapFragment
            ?: SupportMapFragment.newInstance(options).also {
                childFragmentManager.commit {
                    add(binding.fragmentHost.id, it)
                }
            }

        // Both waits run in viewLifecycleOwner's scope. If the view is destroyed first, the
        // coroutine is cancelled and the remaining setup is skipped.
        val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
            mapFragment.getMapAsync { map ->
                continuation.resume(map)
            }
        }

        // Waits for the first full render before styling, so setMapStyle and the settings below
        // apply to a loaded map.
        suspendCancellableCoroutine<Unit> { continuation ->
            map.setOnMapLoadedCallback {
                continuation.resume(Unit)
            }
        }

        // context is null once the fragment is detached. In that case the style is skipped, but
        // the other settings still apply.
        context?.let {
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    it, R.raw.map_style_no_icons
                )
            )
        }

        map.setIndoorEnabled(false)
        map.uiSettings.isMapToolbarEnabled = false
        // An empty click listener replaces lite mode's default tap handling, so taps on the map do
        // nothing.
        map.setOnMapClickListener { }
        googleMap = map
    }

    companion object {

        /**
         * Fades the [view] out, resizes it to the given [height], sets its text to [headerId]
         * and fades it back in.
         */
        @JvmStatic
        fun animateCollapse(view: TextView, headerId: Int, height: Int) {

            // Plays three 200 ms animators in order, 600 ms in all: fade to transparent, resize,
            // then fade back in.
            ObjectAnimator.ofFloat(view, "alpha", 0f).apply {
                duration = 200
            }.let { fadeOut ->
                ObjectAnimator.ofInt(
                    view, "height", height
                ).apply {
                    // With a single target value, the animator reads the start height back from
                    // the view, and each int is passed to TextView.setHeight.
                    duration = 200
                    doOnEnd {
                        // The text changes at the end of the resize while alpha is still 0, so the
                        // swap itself is never seen.
                        view.setText(headerId)
                    }
                }.let { resize ->
                    ObjectAnimator.ofFloat(view, "alpha", 1f).apply {
                        duration = 200
                    }.let { fadeIn ->
                        AnimatorSet().apply {
                            playSequentially(
                                fadeOut,
                                resize,
                                fadeIn
                            )
                        }
                    }
                }
            }.start()
        }

    }
}

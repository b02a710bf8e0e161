/*
 * Hosts the share-result pager. It copies the event id from the navigation arguments into the
 * activity-scoped ShareResultViewModel, builds a ViewPager2 of result pages, and wires the back,
 * next and event buttons plus a Compose share button. The event button puts ShareAction.ShareEvent
 * into the view model's channel, where a page fragment collects it. Observers call the video pages
 * while eventOverlay is true and rebind the pages when the result id or photo changes.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.flags.AppFlags
import fragments.FragmentLazies
import kotlinx.coroutines.launch
import nu.veldezo.event_core.databinding.FragmentShareResultBinding
import pager.ShareResultPageCallback
import shareresult.ShareResultFragmentArgs
import shareresult.ShareResultPagerAdapter

class ShareResultFragment : Hilt_ShareResultFragment() {

    // Views
    private val binding by d_2.g0(this, FragmentShareResultBinding::bind)
    private lateinit var viewPager: ViewPager2

    // Share result data
    private val viewModel: ShareResultViewModel by activityViewModels()
    private val fragmentLazy = FragmentLazies.of(this)

    // Navigation
    val navController = lazy { findNavController() }
    private val args: ShareResultFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The event id is written in onCreate, before any view or page observes the view model;
        // after recreation the same argument is written again.
        super.onCreate(savedInstanceState)

        // Pass the event id from the navigation arguments
        viewModel.eventIdInput.value = args.eventId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup pager
        viewPager = binding.viewPager
        // Pages live in this fragment's child fragment manager, which is why the overlay observer
        // below searches there for video pages.
        viewPager.adapter = ShareResultPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        viewPager.registerOnPageChangeCallback(ShareResultPageCallback(7, this))

        with(binding) {
            backButton.setOnClickListener {
                popFragment()
            }

            // Continue to the next page
            nextButton.setOnClickListener {
                // ViewPager2 clamps the target to the last page, so with 3 pages a tap on index 2
                // requests 3 and stays on 2.
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            }

            eventButton.run {
                setIconTint(AppFlags.tintColors())
                setTextColor(AppFlags.textColors())
                setOnClickListener {
                    // Sent in viewModelScope, so the action is not lost when this view is
                    // destroyed and reaches a page collector when one is active.
                    viewModel.viewModelScope.launch {
                        viewModel.actionChannel.send(ShareAction.ShareEvent)
                    }
                }
            }

            composeView.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    ShareEventButton(
                        viewModel = viewModel
                    )
                }
            }
        }

        // Setup observers
        viewModel.eventOverlay.observe(viewLifecycleOwner) { adRunning ->
            // Pause and mute the video pages while the overlay is shown
            if (adRunning == true) {
                // The initial true is delivered as soon as observation starts, so this call
                // reaches only the video pages created by then. Pages created later are not
                // reached by that emission, and a false value does nothing.
                childFragmentManager.fragments
                    .filterIsInstance<ScreenSlideShareResultVideoFragment>()
                    .forEach { it.updatePlayer(false, true) }
            }
        }

        // Both blocks ask the adapter to rebind every page, so all pages redraw with the current
        // resultId or photo.
        d_2.V(viewModel.resultId, viewLifecycleOwner) {
            viewPager.adapter?.notifyDataSetChanged()
        }
        d_2.V(viewModel.photo, viewLifecycleOwner) {
            viewPager.adapter?.notifyDataSetChanged()
        }
    }

}

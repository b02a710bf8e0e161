/*
 * Sets up a scrolling profile screen. It applies window insets to the scroll view and initializes
 * the profile view model with false. It wires three buttons to click handlers, each built from
 * this fragment and a distinct index. It then fills a pager with every tour item, with a dot
 * indicator sized to the pager's page count.
 */
package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels

import app.insets.WindowInsetsHandler

import events.tracx.courseduduc.R

import app.flags.AppFlags

import nu.veldezo.event_core.feature.profile.tour.TourItem

import px.ImageLoader

import app.ui.layout.ParticipantCallbacks

import ur.BaseViewHolder

import v6.PageChangeHandler

import yr.TourItemAdapter

class AnonymousProfileFragment : Hilt_AnonymousProfileFragment() {

    val binding: ParticipantCallbacks by d_2.g0(this, ParticipantCallbacks::bind)

    private val viewModel: ProfileViewModel by viewModels()

    private val pageChangeCallback = PageChangeHandler(4, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, WindowInsetsHandler(this, 14))

        viewModel.initialize(false)

        // Handle actions
        binding.primaryButton.setOnClickListener(BaseViewHolder(this, 0))

        binding.actionTextButton.run {
            // The button's text color follows the app-wide primary color through
            // ImageLoader.toTextColor, not a fixed resource.
            setTextColor(ImageLoader.toTextColor(AppFlags.primaryColor()))
            setOnClickListener(BaseViewHolder(this@AnonymousProfileFragment, 1))
        }

        binding.supportButton.setOnClickListener(BaseViewHolder(this, 2))

        // Handle tour
        binding.apply {
            val tourAdapter = TourItemAdapter()
            // Pages come from every TourItem constant in declaration order, so adding a constant
            // adds both a page and a dot.
            val tourItems = TourItem.values().toList()
            // Replace the adapter's items with all tour items
            tourAdapter.items.clear()
            tourAdapter.items.addAll(tourItems)
            tourAdapter.notifyItemRangeChanged(0, tourAdapter.items.size)
            tourPager.adapter = tourAdapter

            // Handle page changes
            tourPager.registerOnPageChangeCallback(pageChangeCallback)

            // Add indicator dots
            pageIndicator.apply {
                setSelectedColor(AppFlags.primaryColor())
                setUnselectedColor(ContextCompat.getColor(requireContext(), R.color.color_on_background_40))
                // The count comes from the adapter attached above, so it equals the number of
                // TourItem constants; the 0 fallback applies only with no adapter.
                setCount(tourPager.adapter?.itemCount ?: 0)
            }
        }
    }
}

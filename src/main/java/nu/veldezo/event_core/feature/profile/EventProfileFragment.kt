/*
 * Builds an event profile screen whose collapsing app bar drives the status bar and the refresh
 * gesture. onViewCreated initializes the profile view model with true and tints the header icon
 * and app bar with the primary color. It wires seven action buttons to listeners keyed by index 0
 * to 6, sets the tour list adapter, and observes three view model streams for the view's lifetime.
 * The fragment is its own app bar offset listener, so each scroll step recolors the status bar,
 * adjusts header padding and toggles swipe-to-refresh. onPause restores the scrim color so a
 * transparent bar does not outlast the screen.
 */
package nu.veldezo.event_core.feature.profile

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels

import app.util.FragmentHelpers

import cj.StaticCallback

import com.google.android.material.appbar.AppBarLayout

import dr.FunctionObserver

import app.insets.WindowInsetsHandler

import events.tracx.courseduduc.R

import gt.EventTourAdapter

import app.flags.AppFlags

import kotlin.math.abs

import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener as AppUtils

import app.ui.layout.FragmentProfileEventBinding

import ur.EventProfileClickListener
import ur.EventProfileFunction

import xp.ProfileEventObserver

class EventProfileFragment : Hilt_EventProfileFragment(), AppUtils {

    val binding: FragmentProfileEventBinding by d_2.f0(
        this,
        FragmentProfileEventBinding::bind,
        EventProfileFunction(this, 0)
    )
    val viewModel: ProfileViewModel by viewModels()
    private val dependencyHelper = FragmentHelpers.createDependencyHelper(this)

    /**
     * Created with the fragment rather than the view, so this same adapter instance is reattached
     * to tourList each time onViewCreated runs.
     */
    private val tourAdapter = EventTourAdapter(
        EventProfileFunction(this, 1),
        EventProfileFunction(this, 2),
        null,
        null,
        StaticCallback(18),
        StaticCallback(19),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.initialize(true)

        // Handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, WindowInsetsHandler(this, 15))

        binding.apply {
            // Keeps the header's layout transitions from animating its ancestors, so the padding
            // changes made in onOffsetChanged do not set off animations up the app bar.
            headerLayout.layoutTransition.setAnimateParentHierarchy(false)

            iconImage.imageTintList = AppFlags.primaryColorStateList()

            appBarLayout.apply {
                backgroundTintList = AppFlags.primaryColorStateList()
                addOnOffsetChangedListener(this@EventProfileFragment)
                // Expands without animation, so the first offset reported is 0, which selects the
                // transparent status bar branch.
                setExpanded(true, false)
            }

            /** Actions */
            leaderboardButton.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 0))
            participantsButton.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 1))
            spectatingButton.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 2))
            liveButton.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 3))
            scheduleButton.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 4))
            sponsorsButton.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 5))
            eventInfoButton.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 6))

            tourList.adapter = tourAdapter
        }

        // Listen for view model updates
        viewModel.profileEvents.observe(viewLifecycleOwner, ProfileEventObserver(8, this))

        viewModel.profileState.observe(viewLifecycleOwner, FunctionObserver(12, EventProfileFunction(this, 3)))

        viewModel.eventProfile.observe(viewLifecycleOwner, FunctionObserver(12, EventProfileFunction(this, 4)))
    }

    override fun onPause() {
        super.onPause()

        // Reset status bar color
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.status_bar_color_scrim)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // AppBarLayout offsets run from 0 when expanded down to minus totalScrollRange, so refresh
        // is allowed only while fully expanded.
        binding.swipeRefreshLayout.isEnabled = verticalOffset >= 0

        when {
            // Fully collapsed status bar
            abs(verticalOffset) - appBarLayout.totalScrollRange == 0 -> {
                requireActivity().window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.status_bar_color_scrim)
                binding.headerLayout.setPadding(0, resources.getDimensionPixelSize(R.dimen.spacing_general), 0, 0)
            }

            // Fully expanded status bar
            verticalOffset == 0 -> {
                requireActivity().window.statusBarColor = Color.TRANSPARENT
                binding.headerLayout.setPadding(0, 0, 0, 0)
            }
            else -> {
                requireActivity().window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.status_bar_color_scrim)
                binding.headerLayout.setPadding(0, 0, 0, 0)
            }
        }
    }
}

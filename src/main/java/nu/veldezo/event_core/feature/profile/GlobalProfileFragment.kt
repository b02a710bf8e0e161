/*
 * Builds the global profile screen: a collapsing app bar over a swipe-to-refresh list of profile
 * items, plus five action targets. onViewCreated initializes the profile view model with true and
 * sets up insets, app bar tint, refresh colors and handler, list spacing and the fragment-held
 * adapter. It then requests the global profile and observes profile events, the activity-scoped
 * main state, profile state and the global profile for the view's lifetime. App bar offset changes
 * recolor the status bar, adjust header padding and gate the refresh gesture, and onPause puts the
 * scrim color back.
 */
package nu.veldezo.event_core.feature.profile

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import app.util.FragmentHelpers

import com.google.android.material.color.MaterialColors
import com.google.android.material.appbar.AppBarLayout

import dr.FunctionObserver

import app.insets.WindowInsetsHandler

import events.tracx.courseduduc.R

import hc.RefreshHandler

import app.flags.AppFlags

import kotlin.math.abs

import lq.ProfileItemAdapter

import nq.SpacingItemDecoration

import nu.veldezo.event_core.feature.main.MainViewModel

import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener as AppUtils

import app.ui.layout.FragmentProfileGlobalBinding

import ur.GlobalProfileClickListener
import ur.GlobalProfileFunction

import xp.ProfileEventObserver

class GlobalProfileFragment : Hilt_GlobalProfileFragment(), AppUtils {

    /**
     * The lambda receives the binding and detaches profileAdapter, which lives as long as the
     * fragment, from the RecyclerView.
     */
    val binding: FragmentProfileGlobalBinding by d_2.f0(
        this,
        FragmentProfileGlobalBinding::bind
    ) { it.recyclerView.adapter = null }
    val viewModel: ProfileViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so every fragment that obtains MainViewModel this way
     * observes the same mainState.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val dependencyHelper = FragmentHelpers.createDependencyHelper(this)
    private val profileAdapter = ProfileItemAdapter(
        GlobalProfileFunction(this, 3),
        GlobalProfileFunction(this, 4),
        null
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.initialize(true)

        // Handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, WindowInsetsHandler(this, 16))

        binding.apply {
            headerLayout.layoutTransition.setAnimateParentHierarchy(false)

            appBarLayout.run {
                backgroundTintList = AppFlags.primaryColorStateList()
                addOnOffsetChangedListener(this@GlobalProfileFragment)
                setExpanded(true, false)
            }

            // Swipe to refresh
            swipeRefreshLayout.run {
                // The spinner color is read from the theme's colorPrimary attribute on this view,
                // unlike the app bar, which takes its color from AppFlags.
                setColorSchemeColors(MaterialColors.getColor(this, R.attr.colorPrimary))
                setOnRefreshListener(RefreshHandler(18, this@GlobalProfileFragment))
            }

            /** Profile */
            // Update margin on each item
            recyclerView.run {
                // Removes only the decoration at index 0 before adding. While that is the sole
                // decoration, repeated setup keeps a single spacing decoration instead of stacking
                // gaps.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(
                    SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_general), 3)
                )
            }

            // Set up profile adapter
            recyclerView.adapter = profileAdapter

            /** Actions */
            racesButton.setOnClickListener(GlobalProfileClickListener(this@GlobalProfileFragment, 0))
            scannedCodesButton.setOnClickListener(GlobalProfileClickListener(this@GlobalProfileFragment, 1))
            accessCodeButton.setOnClickListener(GlobalProfileClickListener(this@GlobalProfileFragment, 2))
            registrationsButton.setOnClickListener(GlobalProfileClickListener(this@GlobalProfileFragment, 3))
            (supportLayout.card as CardView).setOnClickListener(
                GlobalProfileClickListener(this@GlobalProfileFragment, 4)
            )
        }

        /** Update views */
        viewModel.loadGlobalProfile()

        viewModel.profileEvents.observe(viewLifecycleOwner, ProfileEventObserver(9, this))

        mainViewModel.mainState.observe(viewLifecycleOwner, FunctionObserver(13, GlobalProfileFunction(this, 0)))

        viewModel.profileState.observe(viewLifecycleOwner, FunctionObserver(13, GlobalProfileFunction(this, 1)))

        viewModel.globalProfile.observe(viewLifecycleOwner, FunctionObserver(13, GlobalProfileFunction(this, 2)))
    }

    override fun onPause() {
        super.onPause()

        // Reset status bar color
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.status_bar_color_scrim)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only a non-negative offset, meaning fully expanded, enables the refresh gesture; any
        // amount of collapse disables it.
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

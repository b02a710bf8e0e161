/*
 * Shows the participants the user follows, with pull-to-refresh and entry points to find
 * participants or scan a QR code, most of them shown only in multi-event mode. Each entry point
 * logs an analytics event through the view model before navigating. The repository-backed
 * participants list is pushed to the activity-scoped MainViewModel, while the filtered list feeds
 * the adapter and the empty state. A refresh is started every time the view is created.
 */
package nu.veldezo.event_core.feature.following

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.flags.AppFlags
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentFollowingBinding
import events.tracx.courseduduc.R
import navigation.navController
import nu.veldezo.event_core.feature.main.MainViewModel
import participants.ParticipantListAdapter
import touch.ItemTouchCallback

@AndroidEntryPoint
class FollowingFragment : Hilt_FollowingFragment() {

    val binding by d_2.f0(this, FragmentFollowingBinding::bind) {}
    val viewModel: FollowingViewModel by viewModels()
    /**
     * Scoped to the activity, so the lists passed to it here are shared with whatever else uses
     * that MainViewModel.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    val navController by navController()
    private val adapter = ParticipantListAdapter(
        context = this,
        showActions = !AppFlags.isMultiEvent,
        participantListener = { }
    )
    private val itemTouchHelper = ItemTouchCallback(
        ::onSwiped
    ) { }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(AnalyticsEvent("following_view", AnalyticsParams()))

        // Pads the list's bottom by the system bars' height so the last rows can scroll clear of
        // the navigation bar; the insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.listParticipants.updatePadding(bottom = systemBars.bottom)
            insets
        }

        // This button opens the scanner in every mode, while the FABs and empty-state buttons
        // below are shown only when isMultiEvent is true.
        binding.qrProfileButton.setOnClickListener {
            openScanQr()
        }
        binding.fabAddParticipant.imageTintList = AppFlags.colorSurfaceVariant()
        binding.fabAddParticipant.isVisible = AppFlags.isMultiEvent
        binding.fabAddParticipant.setOnClickListener {
            openFindParticipants()
        }
        binding.fabScanQr.imageTintList = AppFlags.colorSurfaceVariant()
        binding.fabScanQr.isVisible = AppFlags.isMultiEvent
        binding.fabScanQr.setOnClickListener {
            openScanQr()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        ItemTouchHelper(itemTouchHelper).attachToRecyclerView(binding.listParticipants)
        binding.listParticipants.adapter = adapter
        binding.emptyStateView.findParticipantsButton.isVisible = AppFlags.isMultiEvent
        binding.emptyStateView.scanQrButton.isVisible = AppFlags.isMultiEvent
        binding.emptyStateView.findParticipantsButton.setOnClickListener {
            openFindParticipants()
        }
        binding.emptyStateView.scanQrButton.setIconTint(AppFlags.colorSurfaceVariant())
        binding.emptyStateView.scanQrButton.setTextColor(AppFlags.buttonTextColor())
        binding.emptyStateView.scanQrButton.setOnClickListener {
            openScanQr()
        }

        // Called before the observers are attached; LiveData delivers its latest value to a new
        // observer, so a Loading state set by this refresh still reaches the spinner.
        viewModel.refresh()

        viewModel.loadingState.observe(viewLifecycleOwner) { loadingState ->
            when (loadingState) {
                is MainViewModel.LoadingState.Loading -> binding.swipeRefreshLayout.isRefreshing = true
                is MainViewModel.LoadingState.Finished -> binding.swipeRefreshLayout.isRefreshing = false
                is MainViewModel.LoadingState.Error -> Toast.makeText(requireContext(), loadingState.error.message, Toast.LENGTH_SHORT).show()
                is MainViewModel.LoadingState.Idle -> Unit
            }
        }
        // Both MainViewModel calls get the same full, unfiltered list, with null turned into an
        // empty list.
        viewModel.participants.observe(viewLifecycleOwner) {
            val items = it.orEmpty()
            mainViewModel.onParticipantsUpdated(items)
            mainViewModel.setMasterParticipants(items)
        }
        // The empty state follows the filtered list, so it appears whenever that list is empty.
        viewModel.filteredParticipants.observe(viewLifecycleOwner) {
            val items = it.orEmpty()
            adapter.submitList(items)
            binding.emptyStateView.root.isVisible = items.isEmpty()
        }
    }

    /**
     * Rebinding the row at the swiped position redraws it in place; the adapter's list isn't
     * changed, so a swipe removes nothing.
     */
    private fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        adapter.notifyItemChanged(position)
    }

    fun openFindParticipants() {
        viewModel.analytics.tracker.track(AnalyticsEvent("following_click_add", AnalyticsParams()))
        android.support.v4.media.session.a.t(R.id.action_favoritesFragment_to_findParticipantsFragment, navController)
    }

    fun openScanQr() {
        viewModel.analytics.tracker.track(AnalyticsEvent("following_click_scan_qr", AnalyticsParams()))
        android.support.v4.media.session.a.t(R.id.action_favoritesFragment_to_scanQrFragment, navController)
    }
}

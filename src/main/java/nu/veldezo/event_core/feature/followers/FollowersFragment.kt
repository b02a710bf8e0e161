/*
 * Shows a paged list of followers with pull-to-refresh and, outside multi-event mode, a remove
 * button on each row. User actions go to FollowersViewModel: the refresh gesture calls refresh,
 * the adapter's load-more callback calls loadNextPage, and a confirmed dialog calls
 * removeFollower. The fragment observes loadingState to drive the refresh spinner and an error
 * toast. It observes followers to rebuild the adapter list, and reads the view model's pagination
 * at that moment to decide whether a trailing loader row is added.
 */
package nu.veldezo.event_core.feature.followers

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.fragment.app.viewModels
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.flags.AppFlags
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentFollowersBinding
import events.tracx.courseduduc.R
import app.followers.ui.FollowersAdapter
import navigation.navController
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.feature.main.MainViewModel

@AndroidEntryPoint
class FollowersFragment : Hilt_FollowersFragment() {

    private val binding by d_2.f0(this, FragmentFollowersBinding::bind) { it.listFollowers.adapter = null }

    val viewModel: FollowersViewModel by viewModels()

    /**
     * Built once per fragment instance, so it outlives any single view; both callbacks are member
     * references back into this fragment.
     */
    private val adapter = FollowersAdapter(
        showRemoveButton = !AppFlags.isMultiEvent,
        onRemoveClick = ::showRemoveFollowerDialog,
        onLoadMore = ::loadNextPage
    )

    private val navController by navController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.topAppBar.setOnClickListener {
            navController.navigateUp()
        }

        // Only in single-event mode is the spinner tinted with the theme's colorPrimary; otherwise
        // the layout's default colors stay.
        if (!AppFlags.isMultiEvent) {
            binding.swipeRefreshLayout.setColorSchemeColors(MaterialColors.getColor(binding.swipeRefreshLayout, R.attr.colorPrimary))
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        // Set the adapter
        binding.listFollowers.adapter = adapter

        // Error shows a toast and stops the spinner, as does a Finished state.
        viewModel.loadingState.observe(viewLifecycleOwner) { loadingState ->
            when (loadingState) {
                is MainViewModel.LoadingState.Loading -> binding.swipeRefreshLayout.isRefreshing = true
                is MainViewModel.LoadingState.Finished -> binding.swipeRefreshLayout.isRefreshing = false
                is MainViewModel.LoadingState.Error -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    Toast.makeText(requireContext(), loadingState.error.message, Toast.LENGTH_SHORT).show()
                }
                is MainViewModel.LoadingState.Idle -> Unit
            }
        }

        // Example: 20 followers and a non-null next link give the adapter 21 items; with no next
        // link it gets exactly the 20.
        viewModel.followers.observe(viewLifecycleOwner) { followers ->
            // Pass the data to the adapter; while a next page exists, its link ends the list as the loader row.
            adapter.submitList(followers + listOfNotNull(viewModel.pagination?.links?.next))
        }
    }

    private fun showRemoveFollowerDialog(follower: Follower) {
        MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.removeFollower(follower) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Calls made while a page load is still running are dropped by the view model, so repeated
     * load-more triggers don't stack requests.
     */
    private fun loadNextPage() {
        viewModel.loadNextPage()
    }
}

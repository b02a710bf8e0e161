/*
 * Shows the event's notification list by submitting the view model's list to one adapter. The
 * adapter's three callbacks open a notification's url as a deep link, the notification preferences
 * screen, or the app preferences screen. The toolbar takes the status bar inset as top padding,
 * scrolls the list to the top when tapped, and is selected while the list is away from its top.
 */
package nu.veldezo.event_core.feature.notifications

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.createViewLifecycleObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNotificationsBinding
import navigation.lazyNavController
import notifications.NotificationsAdapter

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {
    /**
     * headerAdapter is a fragment field that lives past any one view. This block, run by the
     * helper, drops it from the RecyclerView so the old view is not held through the adapter.
     */
    val binding: FragmentNotificationsBinding by createViewLifecycleObserver(FragmentNotificationsBinding::bind) {
        it.rvNotifications.adapter = null
    }
    private val viewModel: NotificationsViewModel by viewModels()
    private val navController: NavController by lazyNavController()
    private val headerAdapter = NotificationsAdapter(
        { notification -> navController.navigate(Uri.parse(notification.url)) },
        { navController.navigate(NotificationsFragmentDirections.actionNotificationsFragmentToNotificationsPreferenceFragment()) },
        { navController.navigate(NotificationsFragmentDirections.actionNotificationsFragmentToAppPreferenceFragment()) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.tracker.simpleEventTracking("notifications_view")
        // keep the toolbar below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            binding.toolbar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        binding.toolbar.setOnClickListener {
            binding.rvNotifications.smoothScrollToPosition(0)
        }

        // Pull-to-refresh starts no reload; it only stops its own spinner.
        binding.swipeLayout.setOnRefreshListener {
            binding.swipeLayout.isRefreshing = false
        }

        binding.rvNotifications.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is true when content lies above, so the toolbar is
                // selected everywhere but the very top.
                binding.toolbar.isSelected = recyclerView.canScrollVertically(-1)
            }
        })

        binding.rvNotifications.adapter = headerAdapter

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.isVisible = isLoading
        }
        viewModel.headersLiveData.observe(viewLifecycleOwner) {
            headerAdapter.submitList(it)
            // A new list also stops any refresh spinner still showing.
            binding.swipeLayout.isRefreshing = false
        }
    }
}

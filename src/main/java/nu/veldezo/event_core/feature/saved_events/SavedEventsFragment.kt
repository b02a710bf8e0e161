/*
 * Shows the user's saved events as a paged list with pull-to-refresh and an empty-state view. The
 * first page reloads on every resume and on each swipe refresh, through LoadFirstPageJob on the
 * view model's scope. Later pages are requested whenever the list can no longer scroll down, both
 * from scroll events and after each submitted list. The view model's events feed EventsAdapter,
 * its loading value drives the refresh spinner, and hasSavedEvents shows or hides the empty view.
 */
package nu.veldezo.event_core.feature.saved_events

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import `is`.SavedEventActionListener
import jq.EventsAdapter
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.main.MainViewModel
import savedevents.ui.LoadFirstPageJob
import app.ui.layout.FragmentSavedEventsBinding

@AndroidEntryPoint
class SavedEventsFragment : Hilt_SavedEventsFragment() {

    val binding by d_2.g0(this, FragmentSavedEventsBinding::bind)
    private val viewModel: SavedEventsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val fragmentHelper = AppUtils.createHelper(this)

    private lateinit var eventsAdapter: EventsAdapter

    /**
     * Because the reload runs on every resume, coming back from event details also refreshes the
     * favourites.
     */
    override fun onResume() {
        super.onResume()

        val model = viewModel
        // The load runs in viewModelScope, so destroying the view does not cancel it.
        model.viewModelScope.launch {
            model.LoadFirstPageJob()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply window insets to root view
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(left = systemBars.left, right = systemBars.right)
            insets
        }

        // Add empty state view
        layoutInflater.inflate(R.layout.saved_events_empty, binding.emptyContainer, true)

        // Bind listeners
        binding.actionButton.setOnClickListener {
            findNavController().navigate(R.id.action_follow_events)
        }
        val swipeRefresh = binding.swipeRefresh
        // The spinner colour is resolved from the theme's colorPrimary attribute on this view.
        swipeRefresh.setColorSchemeColors(MaterialColors.getColor(swipeRefresh, R.attr.colorPrimary))
        swipeRefresh.setOnRefreshListener {
            viewModel.viewModelScope.launch {
                viewModel.LoadFirstPageJob()
            }
        }
        // The two lambdas open event details and organizer details through the generated
        // directions.
        eventsAdapter = EventsAdapter(
            true,
            { event ->
                val action = SavedEventsFragmentDirections.actionEventDetails(event = event)
                findNavController().navigate(action)
            },
            { organizer ->
                val action = SavedEventsFragmentDirections.actionOrganizerDetails(organizer = organizer)
                findNavController().navigate(action)
            },
            SavedEventActionListener(0, this)
        )
        binding.recyclerView.adapter = eventsAdapter
        // The next page of favourites once the list's end shows (also after a layout that shows it all).
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This callback can fire many times at the bottom, but loadNextPage returns early
                // while a page job is active or while there is no next link.
                if (!recyclerView.canScrollVertically(1)) viewModel.loadNextPage()
            }
        })

        // Scroll back to the top when the main screen asks for it
        mainViewModel.reselectedTab.observe(viewLifecycleOwner) {
            // The value is ignored; every emission scrolls. A newly attached observer also
            // receives the last value, so a recreated view can scroll once.
            binding.recyclerView.smoothScrollToPosition(0)
        }

        // Collect data
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeRefresh.isRefreshing = isLoading
        }
        viewModel.events.observe(viewLifecycleOwner) { events ->
            // A list that already shows its end gets no scroll event, so the next page is asked for here too.
            val list = binding.recyclerView
            // The check is posted so that it runs after the new list is laid out. For example, a
            // first page of five events that fits on screen requests the next page at once.
            eventsAdapter.submitList(events) { list.post { if (!list.canScrollVertically(1)) viewModel.loadNextPage() } }
        }
        // The empty view shows only while the favourites cache has no first event.
        viewModel.hasSavedEvents.observe(viewLifecycleOwner) { hasSavedEvents ->
            binding.emptyContainer.isVisible = !hasSavedEvents
        }
    }
}

/*
 * Lists the events from EventsListViewModel with a pull-to-refresh and paging on scroll. The
 * scroll listener asks for the next page at the bottom, the refresh asks for the first again, and
 * two observers share the empty text. A picked event arrives through openEvent, which updates
 * MainActivity's bottom navigation and navigates to the timeline with the id under "event_id".
 */
package nu.veldezo.event_core.feature.events_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainActivity

/** The events to pick from; picking one opens its timeline. Scrolling to the end loads the next page. */
@AndroidEntryPoint
class EventsListFragment : Hilt_EventsListFragment() {

    private val viewModel by viewModels<EventsListViewModel>()

    /**
     * Created with the fragment, not the view, so the loaded list survives view recreation; each
     * new RecyclerView gets it again.
     */
    private val adapter = EventsAdapter { viewModel.onEventClicked(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        val empty = view.findViewById<TextView>(R.id.empty_text)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the bottom is reached; the isLoading check
                // keeps repeated scroll callbacks from starting a second load while one runs.
                if (!recyclerView.canScrollVertically(1) && viewModel.isLoading.value != true) viewModel.loadEvents(reset = false)
            }
        })
        // reset true makes the view model cancel any page load in progress and replace the list
        // instead of appending.
        refresh.setOnRefreshListener { viewModel.loadEvents(reset = true) }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            refresh.isRefreshing = it == true
            // Both observers decide the empty text, and whichever runs last wins: after a load
            // with no events, events emit [] while isLoading is still true (hidden), then
            // isLoading turns false and this shows it.
            empty.isVisible = it != true && viewModel.events.value?.isEmpty() == true
        }
        viewModel.events.observe(viewLifecycleOwner) { events ->
            adapter.submitList(events)
            empty.isVisible = events.isEmpty() && viewModel.isLoading.value != true
        }
        viewModel.openEvent.observe(viewLifecycleOwner) { event ->
            (activity as? MainActivity)?.updateBottomNavigation(event)
            findNavController().navigate(R.id.timeline, bundleOf("event_id" to event.id))
        }
    }

    private class EventsAdapter(private val onClick: (Event) -> Unit) :
        ListAdapter<Event, EventsAdapter.Holder>(object : DiffUtil.ItemCallback<Event>() {
            /**
             * Rows match by event id, and rebind only when the event differs by data-class
             * equality.
             */
            override fun areItemsTheSame(oldItem: Event, newItem: Event) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Event, newItem: Event) = oldItem == newItem
        }) {

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_overview_event, parent, false) as TextView)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val event = getItem(position)
            holder.text.text = event.name
            /**
             * The listener captures the event bound here, so a tap reports that event even if the
             * list has since changed.
             */
            holder.text.setOnClickListener { onClick(event) }
        }
    }
}

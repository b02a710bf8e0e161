/*
 * Drives the event search screen: each text change writes the view model's query LiveData, and the
 * view model reacts by resetting its results and searching again. Results arrive through its
 * events LiveData, are submitted to a paging adapter, and stop the refresh spinner. When the list
 * is scrolled to its end, a further page is loaded. The input takes focus and the keyboard is
 * forced open when the view is created; any list scroll clears that focus.
 */
package nu.veldezo.event_core.feature.events_search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.fragments.search
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import extensions.doOnAfterTextChanged
import kotlinx.coroutines.launch
import navigation.navigatorLazy
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.databinding.FragmentSearchEventsBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import paging.PagingDataRecyclerView

@AndroidEntryPoint
class SearchEventsFragment : Hilt_SearchEventsFragment() {

    private val searchViewModel: SearchEventsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val navigator by navigatorLazy()

    val binding by d_2.f0(this, FragmentSearchEventsBinding::bind) {
        // The trailing block drops this fragment's adapter reference.
        adapter = null
    }

    private var adapter: PagingDataRecyclerView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }
        // Clearing nulls the input text and the query together.
        binding.btnClear.setOnClickListener {
            binding.edtSearchInput.text = null
            searchViewModel.query.value = null
        }

        binding.edtSearchInput.apply {
            doOnAfterTextChanged {
                searchViewModel.query.value = it?.toString()
            }

            requestFocus()
            val inputManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Writing the query's own value back still notifies LiveData observers, so the view
            // model's query source cancels its job, resets pagination, empties the list and
            // searches again.
            searchViewModel.query.value = searchViewModel.query.value
        }

        // The third callback re-sends the current query in the same way as the swipe refresh; the
        // last one scrolls the list to the top.
        adapter = PagingDataRecyclerView(
            true,
            { event -> navigator?.goToEvent(event) },
            { searchViewModel.query.value = searchViewModel.query.value },
            { binding.recyclerView.smoothScrollToPosition(0) }
        )

        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            binding.edtSearchInput.clearFocus()
        }

        binding.recyclerView.setAdapter(adapter)

        // The list's end shown (a layout reports it too) appends the next page of a query of three
        // or more characters, one page at a time in the search's job slot.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = searchViewModel.run {
                val text = query.value
                // For example, "ba" never loads more, while "bay" loads the next page only when
                // the list ends in an Event and no previous page request is still active; an empty
                // list never triggers a load.
                if (!recyclerView.canScrollVertically(1) && text != null && text.length >= 3 &&
                    adapter?.currentList?.lastOrNull() is Event && searchJob?.isActive != true
                ) {
                    // The job is kept in searchJob so that later scroll callbacks see it active
                    // and don't start a second page while this one runs.
                    searchJob = viewModelScope.launch { search(text) }
                }
            }
        })

        mainViewModel.tabReselectEvents.observe(viewLifecycleOwner) {
            binding.recyclerView.smoothScrollToPosition(0)
        }

        searchViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        // Each new result list also stops the spinner, whatever isLoading last reported.
        searchViewModel.events.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            adapter?.submitList(it)
        }
    }

}

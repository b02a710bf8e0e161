package nu.veldezo.event_core.feature.participants

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import nu.veldezo.event_core.data.model.Participant
import app.repository.ParticipantRepository
import base.BaseViewModel

@HiltViewModel
class SearchParticipantsViewModel @Inject constructor(
    private val participantsRepository: ParticipantRepository,
) : BaseViewModel() {

    var pagination: Pagination? = null

    /**
     * Holds the running search so a newer one can cancel it. Only the latest search posts results.
     */
    private var searchJob: Job? = null

    /** True when [searchJob] loads a first page. */
    private var searchJobIsFirst = false

    val searchQuery = MutableLiveData<String>()
    val searchResults =
        MediatorLiveData<List<Participant>>().apply {
            addSource(searchQuery) {
                app.dispatch2.CallbackDispatcher(19, this@SearchParticipantsViewModel)(it)
            }
        }

    val searchResultsState = searchResults

    /** True while a page of results is loading. */
    val loading = MutableLiveData(false)

    init {
        // Must stay below the searchResults declaration, because search posts into it. Loads the
        // first page for an empty query.
        search("", true)
    }

    /** Append a page of search results to the current adapter list */
    fun appendPage(collection: PagedCollection<Participant>) {
        this.pagination = collection.pagination

        val list = searchResults.value?.toMutableList() ?: mutableListOf()

        // Append new data to the current list
        list += collection.data

        searchResults.postValue(list)
    }

    /** Starts a new search for [input], replacing the results when [first] is set */
    fun search(input: String?, first: Boolean) {
        // A next page waits for a running first page, which sets the pagination it needs
        if (!first && searchJobIsFirst && searchJob?.isActive == true) return

        // If we already have a running job, then cancel it
        searchJob?.cancel()
        searchJobIsFirst = first

        searchJob = viewModelScope.launch {
            loading.value = true
            // A first search sends null pagination. Later pages send the stored one.
            val page = participantsRepository.searchParticipants(input, if (first) null else pagination)

            // A first page replaces the list. Any other page is appended by appendPage, which also
            // updates pagination.
            if (first) {
                pagination = page.pagination
                searchResults.postValue(page.data)
            } else {
                appendPage(page)
            }
            loading.value = false
        }
    }
}

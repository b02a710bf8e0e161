/*
 * Holds the state of a search over a race's entries. Each queryLive change starts a search, and
 * each search cancels the previous job before launching SearchRankingLoader with the force flag,
 * this view model and the query. appendResults, prepareSearch and finishSearch are the calls that
 * change the results and the searching flag. raceIdLive also maps to the race's name through the
 * race repository.
 */
package nu.veldezo.event_core.feature.ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import failure.Failure
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.dispatch.SearchRankingLoader
import app.repository.RaceRepository
import app.repository.RankingRepository

@HiltViewModel
class SearchRankingViewModel @Inject constructor(
    val rankingRepository: RankingRepository,
    private val raceRepository: RaceRepository,
) : BaseViewModel() {

    var currentEventId: String? = null
    var currentQuery: String? = null
    var searchJob: Job? = null

    // Filter values
    val queryLive = MutableLiveData<String?>()
    val raceIdLive = MutableLiveData<Long?>()
    /**
     * With no race id, the name is looked up for id 0.
     */
    val raceNameLive = raceIdLive.switchMap {
        raceRepository.getRaceSummaryNameLive(it ?: 0)
    }

    var raceId = -1L

    // Search results
    val searchResults = MediatorLiveData<List<Any>?>().apply {
        // A null query is searched as an empty string, and searches started by typing are not
        // forced.
        addSource(queryLive) { query ->
            search(query.orEmpty(), false)
        }
    }
    val searchResultsLive: LiveData<List<Any>?> = searchResults

    /** The last failed search, as the screen reads it. */
    val error: LiveData<Failure?> = failure

    fun search(query: String, force: Boolean) {
        // The previous job is cancelled before the new one is stored, so the newest query replaces
        // the search started before it.
        searchJob?.cancel()
        // A forced search runs at once; typing waits 500 ms (SearchRankingLoader), so each key cancels the last.
        searchJob = viewModelScope.launch { SearchRankingLoader(force, this@SearchRankingViewModel, query) }
    }

    /** Whether a search is running, for the screen's spinner. */
    val searching = MutableLiveData(false)

    /**
     * Turns the screen's spinner on through searching; finishSearch turns it off.
     */
    fun prepareSearch() {
        searching.value = true
    }

    fun finishSearch() {
        searching.value = false
    }

    /**
     * A new list is built instead of changing the current one. For example, current [c, d] and
     * page items [a, b] give [a, b, c, d] with prepend, and [c, d, a, b] without it. A null
     * current list counts as empty.
     */
    fun appendResults(self: RankingPagedCollection, prepend: Boolean) {
        val list = searchResults.value?.toMutableList() ?: mutableListOf()
        val append = mutableListOf<Any>().apply {
            if (prepend) {
                addAll(self.items)
                addAll(list)
            } else {
                addAll(list)
                addAll(self.items)
            }
        }
        searchResults.value = append
    }
}

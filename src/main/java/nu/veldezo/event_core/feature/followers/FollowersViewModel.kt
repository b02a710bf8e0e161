/*
 * Holds a growing list of followers loaded page by page from FollowersRepository, with pagination
 * remembering where the last successful page ended. Every load runs through getNextPage inside
 * loadJob. refresh cancels and replaces that job after clearing state, and loadNextPage leaves it
 * alone while it is active.
 */
package nu.veldezo.event_core.feature.followers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.feature.main.MainViewModel.LoadingState
import nu.veldezo.shared.data.model.Pagination
import app.repository.FollowersRepository

@HiltViewModel
class FollowersViewModel @Inject constructor(
    private val followerRepository: FollowersRepository
) : BaseViewModel() {

    /**
     * Null until the first page succeeds and reset to null by refresh, so the repository is then
     * asked with a null page.
     */
    var pagination: Pagination? = null

    private val _followers = MutableLiveData<List<Follower>>(emptyList())
    val followers = _followers

    /** The page load's state: loading, finished or failed. */
    val loadingState = MutableLiveData<LoadingState>(LoadingState.Idle)

    private var loadJob: Job? = null

    init {
        loadJob = viewModelScope.launch {
            getNextPage()
        }
    }

    /**
     * Clear current data & reload all data
     */
    fun refresh() {
        // Cancelling first keeps a load that is still in flight from appending its page to the
        // list that is about to be cleared.
        loadJob?.cancel()
        pagination = null
        _followers.value = emptyList()
        loadJob = viewModelScope.launch {
            getNextPage()
        }
    }

    fun loadNextPage() {
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            getNextPage()
        }
    }

    fun removeFollower(follower: Follower) {
        viewModelScope.launch {
            followerRepository.removeFollower(follower)
            refresh()
        }
    }

    /**
     * Load the next page of data
     */
    private suspend fun getNextPage() {
        loadingState.value = LoadingState.Loading
        val nextPageResource = followerRepository.getFollowers(pagination?.getNextPage())
        loadingState.value = nextPageResource.error?.let { LoadingState.Error(it) } ?: LoadingState.Finished
        // When the call fails, success is null, so pagination is kept and the next call asks
        // for the same page again.
        nextPageResource.success?.let { pagination = it.pagination }
        // Set after pagination so the fragment's observer, which reads pagination, sees the next
        // link of the page just loaded. For example, 20 loaded plus a page of 20 gives 40, and a
        // failed call appends nothing but still re-emits the list.
        _followers.value = _followers.value.orEmpty() + nextPageResource.success?.data.orEmpty()
    }

}

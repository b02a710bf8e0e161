/*
 * When invoked, fetches the next page only if the current pagination has a next link. On success
 * it stores the new pagination and passes the new items to state.update. On failure getOrNull
 * yields null and the state is left unchanged.
 */
package app.followers.ui

import androidx.lifecycle.viewModelScope
import app.livedata.update
import app.network.getOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.followers.FollowersFragment

class LoadMoreAction(private val receiver: FollowersFragment) : () -> Unit {
    override fun invoke(): Unit = with(receiver) {
        // Block if no link
        val url = viewModel.pagination?.links?.next ?: return@with

        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            viewModel.followerRepository.run { fetchNext(url) }
                .getOrNull()?.let {
                    viewModel.pagination = it.pagination
                    viewModel.state.update(it.items)
                }
        }
    }
}

/*
 * Waits for the event, then fetches the first page of followers for the current event id. On
 * success it replaces both the pagination and the list. syncState runs whether or not the fetch
 * succeeded.
 */
package app.followers.ui

import app.config.AppFlags
import app.livedata.clear
import app.livedata.update
import app.network.getOrNull
import nu.veldezo.event_core.feature.followers.FollowersViewModel

//refresh followers coroutine
suspend fun refreshFollowers(viewModel: FollowersViewModel) {
    viewModel.awaitEvent()

    viewModel.followerRepository.run { fetchFollowers(AppFlags.currentEventId()) }.getOrNull()?.let { result ->
        viewModel.pagination = result.pagination
        viewModel.state.apply {
            // Clears the list before updating it, so items from earlier pages are replaced rather
            // than kept.
            clear()
            update(result.items)
        }
    }

    viewModel.syncState()
}

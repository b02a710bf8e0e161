/*
 * Waits for the event and asks the repository to remove the follower. Only on success is the
 * follower dropped from the local list. syncState runs in every case.
 */
package app.followers.ui

import app.config.AppFlags
import app.network.getOrNull
import nu.veldezo.event_core.feature.followers.FollowersViewModel

//remove follower coroutine
suspend fun removeFollower(viewModel: FollowersViewModel, followerId: Long) {
    viewModel.awaitEvent()

    viewModel.followerRepository.run { removeFollower(AppFlags.currentEventId(), followerId) }.getOrNull()?.let {
        // Remove from list
        viewModel.state.value.orEmpty().find { f -> f.id == followerId }?.let {
            // Assigns a new list instead of changing the old one in place, so observers receive a
            // new value. Nothing changes if the id is not in the list.
            viewModel.state.value = viewModel.state.value.orEmpty().toMutableList().apply {
                remove(it)
            }
        }
    }

    viewModel.syncState()
}

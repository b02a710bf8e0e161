/*
 * Loads participants, syncs them through the repository, then re-filters them, in that order.
 */
package following

import nu.veldezo.event_core.feature.following.FollowingViewModel
import results.handleResult

internal suspend fun FollowingViewModel.refreshFollowing() {
    loadParticipants()
    participantsRepository.syncParticipants().handleResult()
    filterParticipants()
}

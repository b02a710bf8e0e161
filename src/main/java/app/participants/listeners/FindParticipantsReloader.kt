package app.participants.listeners

import utils.FlowUtils
import network.NetworkResult
import nu.veldezo.event_core.feature.participants.FindParticipantsViewModel

/**
 * Starts loading and fetches the races; the result is not used here
 */
suspend fun FindParticipantsReloader(vm: FindParticipantsViewModel) {
    // Marks loading as started; this function itself never calls onLoadFinished.
    vm.onLoadStarted()


    val raceRes = FlowUtils.dataOrNull(vm.raceRepository.fetchRaces() as NetworkResult<*>)

}

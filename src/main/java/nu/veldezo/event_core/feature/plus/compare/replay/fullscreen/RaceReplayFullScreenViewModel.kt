/*
 * Holds the zoom level for the full-screen replay, starting at 5, as LiveData.
 */
package nu.veldezo.event_core.feature.plus.compare.replay.fullscreen

import androidx.lifecycle.asLiveData
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class RaceReplayFullScreenViewModel : BaseViewModel() {

    private val zoomLevelState = MutableStateFlow(5)

    val zoomLevel = zoomLevelState.asLiveData()

}

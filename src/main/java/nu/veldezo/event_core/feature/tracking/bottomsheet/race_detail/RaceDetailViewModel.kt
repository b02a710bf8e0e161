/*
 * Supplies the race detail sheet with the data of a required race, paired with a list of expanded
 * ids, and refreshes that race's configuration on creation. The loading flag is set for the length
 * of that refresh.
 */
package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Race
import app.repository.RaceRepository

class RaceDetailViewModel(
    handle: SavedStateHandle,
    private val raceRepository: RaceRepository
) : BaseViewModel() {
    val uiState: MutableStateFlow<List<Long>>

    val raceState: LiveData<Pair<Race?, List<Long>>>

    /** Whether the race's configuration is being fetched. */
    val loading = MutableLiveData(false)

    init {
        // A missing key and a null value both throw, so this view model cannot be built without a
        // race id.
        if (!handle.contains("raceId")) {
            throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
        }
        val raceId = handle.get<Long>("raceId")
            ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")

        uiState = MutableStateFlow(emptyList())

        // combine emits once both flows have produced a value, then again on every change to
        // either one, so a change to uiState is re-paired with the last race.
        raceState = combine(
            uiState,
            raceRepository.race(raceId).asFlow().map { state -> state.data }
        ) { expanded, race ->
            race to expanded
        }.asLiveData()

        // A race id of -1 skips the refresh and leaves loading false.
        raceId.takeIf { it != -1L }?.let {
            viewModelScope.launch {
                loading.value = true
                raceRepository.refreshRaceConfig(raceId)
                loading.value = false
            }
        }
    }
}

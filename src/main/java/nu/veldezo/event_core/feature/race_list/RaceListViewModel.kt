package nu.veldezo.event_core.feature.race_list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.flags.AppFlags
import app.repository.RaceRepository
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The ViewModel of the sheet that lists the event's races. */
@HiltViewModel
class RaceListViewModel @Inject constructor(
    val handle: SavedStateHandle,
    val raceRepository: RaceRepository,
) : BaseViewModel() {
    /** The race selected where the sheet was opened; -1 (the argument's default) when none is. */
    val selectedRaceId: Long = handle.get<Long>("selectedRaceId") ?: -1L

    /** The selected event's stored races, following the table. */
    val races = raceRepository.getAllRacesLive(AppFlags.eventId())

    init {
        // The stored races are refreshed from the server; the list follows the table.
        viewModelScope.launch { raceRepository.fetchRaces() }
    }
}

package nu.veldezo.event_core.feature.program

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.program.ProgramAnalytics
import app.repository.RaceRepository
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The ViewModel of the event's program sheet: the event's races by start, fetched again when it opens. */
@HiltViewModel
class ProgramViewModel @Inject constructor(
    val raceRepository: RaceRepository,
    val analytics: ProgramAnalytics,
) : BaseViewModel() {

    val races = raceRepository.observeRaces().asLiveData()

    init {
        viewModelScope.launch { raceRepository.fetchRaces() }
    }
}

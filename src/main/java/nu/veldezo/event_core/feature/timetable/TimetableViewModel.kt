/*
 * Keeps the selected race id and derives the timetable's data from it: each new id restarts the
 * live queries for the event's races and the race's timing loops. The race's name and start come
 * from finding that id among the races. selectRaceId also launches refreshes, with a counter so
 * only the newest one clears the loading flag.
 */
package nu.veldezo.event_core.feature.timetable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.repository.RaceRepository
import app.repository.TimetableRepository
import app.timetable.TimetableAnalytics as TimetableSource

class TimetableViewModel @Inject constructor(
    private val raceRepository: RaceRepository,
    private val timetableRepository: TimetableRepository,
    val timetableSource: TimetableSource,
) : BaseViewModel() {

    val selectedRaceId = MutableLiveData<Long>()

    private val _isLoading = MutableLiveData(true)
    val isLoading = _isLoading

    val races = selectedRaceId.switchMap {
        // The id itself is not passed; the query uses the current event's id, or 0 when there is
        // no event.
        raceRepository.getAllRacesLive(timetableSource.currentEvent()?.id ?: 0L)
    }
    /**
     * The selected race, whose name and start the title shows; null while it is not among the
     * event's races.
     */
    private val selectedRace = races.map { it.firstOrNull { race -> race.id == selectedRaceId.value } }
    val raceName = selectedRace.map { it?.name }
    val raceDate = selectedRace.map { it?.startTime }
    val timingLoops = selectedRaceId.switchMap {
        timetableRepository.getTimingLoopsLive(timetableSource.currentEvent()?.id ?: 0L, it)
    }

    private var loopsRefreshCount = 0

    fun selectRaceId(raceId: Long) {
        selectedRaceId.postValue(raceId)
        viewModelScope.launch {
            raceRepository.refreshRace(raceId)
        }
        viewModelScope.launch {
            // With two quick selections the first refresh gets 1 and the second gets 2; when the
            // first ends the count is 2, so loading stays true until the second ends.
            val refresh = ++loopsRefreshCount
            _isLoading.postValue(true)
            timetableRepository.refreshTimingLoops(raceId)
            if (refresh == loopsRefreshCount) _isLoading.postValue(false)
        }
    }
}

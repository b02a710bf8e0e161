package nu.veldezo.event_core.feature.race_list

import androidx.lifecycle.SavedStateHandle
import app.repository.RaceRepository
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The ViewModel of the sheet that lists the event's races. */
@HiltViewModel
class RaceListViewModel @Inject constructor(
    val handle: SavedStateHandle,
    val raceRepository: RaceRepository,
) : BaseViewModel()

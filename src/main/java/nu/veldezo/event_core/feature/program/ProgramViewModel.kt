package nu.veldezo.event_core.feature.program

import app.program.ProgramAnalytics
import app.repository.RaceRepository
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The ViewModel of the event's program sheet. */
@HiltViewModel
class ProgramViewModel @Inject constructor(
    val raceRepository: RaceRepository,
    val analytics: ProgramAnalytics,
) : BaseViewModel()

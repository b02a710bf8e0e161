package nu.veldezo.event_core.feature.race_finish

import app.racefinish.RaceFinishAnalytics
import app.repository.ParticipantRepository
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The ViewModel of the dialog shown when a followed participant finishes. */
@HiltViewModel
class RaceFinishViewModel @Inject constructor(
    val participantRepository: ParticipantRepository,
    val analytics: RaceFinishAnalytics,
) : BaseViewModel()

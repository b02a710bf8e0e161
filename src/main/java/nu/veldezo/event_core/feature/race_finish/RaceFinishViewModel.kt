package nu.veldezo.event_core.feature.race_finish

import app.racefinish.RaceFinishAnalytics
import androidx.lifecycle.asLiveData
import app.flags.AppFlags
import app.repository.ParticipantRepository
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The ViewModel of the dialog shown when a followed participant finishes. */
@HiltViewModel
class RaceFinishViewModel @Inject constructor(
    val participantRepository: ParticipantRepository,
    val analytics: RaceFinishAnalytics,
) : BaseViewModel() {
    /** The profile's own participant in the selected event, whose finish the dialog shows; null without one. */
    val participant = participantRepository.shareResult(AppFlags.eventId()).asLiveData()
}

package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import composables.ParticipantRow
import composables.runComposable
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import ui.StatusIndicator

/** The tracking pager's card ([ParticipantRow]) composed in [composer], as the hand-expanded card body calls it. */
fun ParticipantInfoCard(
    onClick: () -> Any?, bib: String, name: String, flag: String, club: String, photo: String?, liveText: String,
    showFlag: Boolean, ratio: Float, primaryColor: Color, rankingsVisible: Boolean, status: StatusIndicator, time: String,
    remainingDistance: String, rank: Int, timeColor: Color, minutesElapsed: Long, raceState: RaceState?,
    participant: Participant, gpsEnabled: Boolean, composer: Composer, changed: Int, changed1: Int,
) = runComposable(composer, 0) {
    ParticipantRow(onClick, bib, name, flag, club, photo, liveText, showFlag, ratio, primaryColor, rankingsVisible, status, time,
        remainingDistance, rank, timeColor, minutesElapsed, raceState, participant, gpsEnabled)
}

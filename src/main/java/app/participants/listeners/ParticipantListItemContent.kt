/*
 * Composable that gathers a participant's display values: name, club, start, a time string chosen
 * by race phase, stats from a shared reference and a category badge colour. It passes all of these
 * to d_2.f along with a click callback. The stats are read from progressRef.element on each
 * composition, so whatever replaces that reference decides how fresh the progress, distance and
 * speed are.
 */
package app.participants.listeners

import android.content.Context
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.dispatch2.GpsEnabledStatus
import app.dispatch2.ParticipantStats
import app.dispatch2.ParticipantStyle
import app.dispatch2.ProfileHidden
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState
import theme.AppFlags

@Composable
fun ParticipantListItemContent(
    participant: Participant, progressRef: Ref.ObjectRef<ParticipantStats>,
    context: Context, category: ParticipantStyle,
    startTime: Long,
    expanded: MutableState<Boolean>, onClick: ParticipantClickHandler
) {
    val lastName = participant.lastName()
    val firstName = participant.firstName()
    val club = participant.profile?.club
    // The time is blank before the race. After the race it is also blank for a participant who did
    // not finish or was disqualified; for example, a DISQUALIFIED participant in the AFTER phase
    // shows an empty string.
    val time = when (participant.state.raceState) {
        RaceState.BEFORE -> ""
        RaceState.DURING -> participant.displayTime()
        RaceState.AFTER -> when (participant.state) {
            ParticipantState.DID_NOT_FINISH, ParticipantState.DISQUALIFIED -> ""
            else -> participant.displayTime()
        }
    }

    val isExpanded = expanded.value
    val progress = progressRef.element.progress()
    val progressColor = Color(AppFlags.primaryColor())
    val gpsStatus = participant.gpsStatus()
    val distance = progressRef.element.distanceText(context, null)
    val speed = progressRef.element.speedText(context)

    val categoryLabel = category.labelRes
    // Only ProfileHidden gets the accent colour, and every other category uses the primary colour.
    val categoryBgColor = if (category == ProfileHidden) Color(
        AppFlags.accentColor()
    ) else Color(
        AppFlags.primaryColor()
    )

    d_2.f(
        { onClick(participant) },
        firstName, lastName,
        participant.start ?: "",
        club,
        time, isExpanded,
        progress, progressColor,
        gpsStatus, distance, speed,
        categoryLabel, categoryBgColor,
        startTime, participant, participant.state.raceState,
        participant.gpsStatus() == GpsEnabledStatus,
    )
}

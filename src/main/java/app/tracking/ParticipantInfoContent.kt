/*
 * Composable body that reads one participant, the shared stats holder and the two remembered
 * states, derives every display value and passes them in a single ParticipantInfoCard call. Stats
 * come from whatever object the Ref holds when composition runs, so replacements stored by
 * ParticipantRefreshLoop are used on a later pass. The time text follows the stats' participant
 * state, while the time colour follows the chosen style.
 */
package app.tracking

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import common.ParticipantAction
import components.ParticipantInfoCard
import events.tracx.courseduduc.R
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.global.Feature
import app.dispatch2.GpsEnabledStatus
import app.dispatch2.ParticipantStats
import app.dispatch2.ParticipantStyle
import participant.PausedStyle
import app.flags.AppFlags

class ParticipantInfoContent(
    val participant: Participant,
    val isLive: Boolean,
    val stateHolder: Ref.ObjectRef<ParticipantStats>,
    val context: Context,
    val progress: Double,
    val style: ParticipantStyle,
    val timeOffset: Long,
    val nameState: MutableState<String>,
    val flagState: MutableState<Boolean>,
    val onAction: ParticipantViewHolder
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val name = participant.displayName()
            val bib = participant.bib()
            // Read at composition time rather than captured at construction, so the latest stats
            // stored in the Ref are used.
            val stats = stateHolder.element
            // Live labels also take the progress value; static labels need only the context.
            val flag = if (isLive) stats.liveLabel(context, null, progress) else stats.staticLabel(context, null)
            val club = participant.club()
            val photo = participant.profile?.avatarUrl
            val displayedName = nameState.value
            // Reading both state values here subscribes this composition to their changes.
            val isFlagOn = flagState.value
            val ratio = stats.ratio()
            val primaryColor = Color(AppFlags.primaryColor())
            val isRankingsVisible = Feature.RANKINGS.isEnabled()
            val status = participant.status()
            // Null, not-yet-started, paused and out-of-race states show no time; running states
            // show an expected finish and finished states the actual finish, both formatted from
            // finishTime().
            val time = when (stats.participant.state) {
                null, ParticipantState.BEFORE,
                ParticipantState.PAUSED,
                ParticipantState.DID_NOT_FINISH,
                ParticipantState.DISQUALIFIED,
                ParticipantState.DID_NOT_START -> ""
                ParticipantState.DURING,
                ParticipantState.RESUMED ->
                    context.getString(R.string.tracking_participant_expected_finish_time, stats.finishTime())
                ParticipantState.AFTER,
                ParticipantState.FINISHED ->
                    context.getString(R.string.tracking_participant_finish_time, stats.finishTime())
            }
            val remainingDistance = stats.label(context)
            val rank = style.rank
            // Only the paused style gets the secondary colour.
            val timeColor = if (style == PausedStyle) Color(AppFlags.secondaryColor()) else Color(AppFlags.primaryColor())
            val raceState = participant.state?.raceState
            // False for every status other than GpsEnabledStatus, GpsDisabledStatus included.
            val isGpsEnabled = participant.status() is GpsEnabledStatus
            // Arguments are positional, so reordering them would silently swap same-typed values
            // such as the strings or the two colours.
            ParticipantInfoCard(
                ParticipantAction(onAction, 5, participant),
                bib,
                name,
                flag,
                club,
                photo,
                displayedName,
                isFlagOn,
                ratio,
                primaryColor,
                isRankingsVisible,
                status,
                time,
                remainingDistance,
                rank,
                timeColor,
                timeOffset,
                raceState,
                participant,
                isGpsEnabled,
                composer,
                0,
                134217728
            )
        }
    }
}

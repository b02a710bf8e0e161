/*
 * Composable that gathers what one participant card needs and renders it inside ThemedContent
 * through ParticipantInfoContent. Each composition takes a fresh stats snapshot into a Ref holder
 * and remembers two states across compositions: a flag that starts from whether the race is
 * DURING, and the participant name. A style is picked from the paused and linked flags. Only while
 * the race state is DURING are two effects launched: a refresh loop keyed on Unit and a status
 * toggler keyed on the flag value and status.
 */
package app.tracking

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.internal.composableLambda
import effects.launchEffect
import effects.launchKeyedEffect
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import participant.DefaultStyle
import participant.LinkedStyle
import app.dispatch2.ParticipantStats
import app.dispatch2.ParticipantStyle
import participant.PausedStyle
import ui.ThemedContent

class ParticipantOverlayContent(
    val participant: Participant,
    val isLive: Boolean,
    val progress: Double,
    val onAction: ParticipantViewHolder
) : (Composer, Int) -> Unit {

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val context: Context = composer.consume(LocalContext)
        val stateHolder = Ref.ObjectRef<ParticipantStats>()
        val stats = participant.stats()
        stateHolder.element = stats
        // Whole-number division drops the remainder, so 150 gives 2; the result is passed on as
        // the card's time offset.
        val minutesElapsed = stats.duration / 60
        val state = participant.state
        // Remembered slots are matched by position, so the flag must stay before the name;
        // swapping them would hand each cast the wrong state.
        var rememberedFlag = composer.rememberedValue()
        if (rememberedFlag === Composer.Empty) {
            // This is only the initial value; later compositions keep whatever RaceStatusToggler
            // has set, even if the race state changes.
            rememberedFlag = mutableStateOf(state?.raceState == RaceState.DURING)
            composer.updateRememberedValue(rememberedFlag)
        }
        val flagState = rememberedFlag as MutableState<Boolean>
        var rememberedName = composer.rememberedValue()
        if (rememberedName === Composer.Empty) {
            rememberedName = mutableStateOf(participant.name())
            composer.updateRememberedValue(rememberedName)
        }
        val nameState = rememberedName as MutableState<String>
        // Paused wins over linked; linked needs both a profile and the linked flag, and anything
        // else gets the default style.
        val style: ParticipantStyle = if (participant.isPaused) {
            PausedStyle
        } else {
            val profile = participant.profile
            if (profile != null && participant.isLinkedParticipant) LinkedStyle else DefaultStyle
        }
        ThemedContent(
            false,
            composableLambda(
                composer, 703487952, true,
                ParticipantInfoContent(
                    participant,
                    isLive,
                    stateHolder,
                    context,
                    progress,
                    style,
                    minutesElapsed,
                    nameState,
                    flagState,
                    onAction
                )
            ),
            composer,
            48,
            1
        )
        if (state?.raceState == RaceState.DURING) {
            launchEffect(Unit, ParticipantRefreshLoop(stateHolder, participant, nameState), composer)
            // The flag value is one of the keys and RaceStatusToggler changes that value, so each
            // flip gives a new key pair.
            launchKeyedEffect(
                flagState.value,
                participant.status(),
                RaceStatusToggler(participant, flagState),
                composer
            )
        }
    }
}

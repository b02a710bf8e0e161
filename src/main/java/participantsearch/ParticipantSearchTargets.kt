package participantsearch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.participants.FindParticipantsViewModel

/** The races to find participants in; a tap picks the race. */
interface RaceAdapter {
    fun getItem(position: Int): Any?
    fun onRaceClick(race: Race)
}

/** Loads the find screen's participants again once a participant id is known (this ViewModel loads by race). */
class LoadParticipantBlock(private val model: FindParticipantsViewModel, private val participantId: Long, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.loadParticipants()
}

package app.participant

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import kotlin.reflect.jvm.internal.impl.types.c_2
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel

/** The during page's status line: the last loop the participant passed and when ("Run 1 at 07:52"). */
class StatusTextLoader(private val viewModel: ParticipantDetailViewModel, continuation: Continuation<*>?) :
    suspend (LiveDataScope<String?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<String?>) {
        val last = viewModel.participantFlow.value?.cyrato?.lastOrNull() ?: return
        scope.emit("${last.value} at ${c_2.m(last.time)}")
    }
}

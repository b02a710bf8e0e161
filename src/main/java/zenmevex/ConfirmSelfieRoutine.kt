package zenmevex

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexViewModel
import util.getOrNull

private suspend fun saveZenmeVex(model: ZenmeVexViewModel, id: Long) = with(model) {
    // On a null result mutableSuccess keeps its previous value instead of becoming true.
    zenmeVexRepository.confirmZenmeVex(id).getOrNull() ?: return@with
    mutableSuccess.value = true
}

/** The removal confirmed in the selfie actions' dialog (FragmentLambda 7), as the coroutine that runs it. */
class ConfirmSelfieRoutine(private val model: ZenmeVexViewModel, private val id: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveZenmeVex(model, id)
}

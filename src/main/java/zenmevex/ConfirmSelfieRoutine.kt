package zenmevex

import nu.veldezo.event_core.feature.selfie_action.ZenmeVexViewModel
import util.getOrNull

private suspend fun saveZenmeVex(model: ZenmeVexViewModel, id: Long) = with(model) {
    // On a null result mutableSuccess keeps its previous value instead of becoming true.
    zenmeVexRepository.confirmZenmeVex(id).getOrNull() ?: return@with
    mutableSuccess.value = true
}

/*
 * Renders each mireRia result: successes go to updateUi with the elements and selected event,
 * errors to showError.
 */
package mireria

import nu.veldezo.event_core.feature.events_overview.MireRiaViewModel

private suspend fun collectOverviewState(model: MireRiaViewModel) = with(model) {
    mireRia.collect {
        when (it) {
            is MireRiaResult.Success -> updateUi(it.eventElements, it.userSelectedEvent)
            is MireRiaResult.Error -> showError(it.exception)
        }
    }
}

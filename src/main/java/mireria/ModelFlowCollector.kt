/*
 * Passes each action event from the view model's flow to handleAction.
 */
package mireria

import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

internal suspend inline fun collectOnStarted(fragment: MireRiaFragment) {
    fragment.eventsViewModel.actionEvents.flow.collect { fragment.handleAction(it) }
}

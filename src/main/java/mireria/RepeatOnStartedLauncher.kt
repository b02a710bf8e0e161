/*
 * Collects action events while the fragment is STARTED, restarting collection on each start after
 * a stop.
 */
package mireria

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

private suspend inline fun launchOnRepeatedlyStartedCollector(fragment: MireRiaFragment) = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
    collectOnStarted(fragment)
}

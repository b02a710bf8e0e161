/*
 * Runs collectOverviewUpdates whenever the fragment reaches STARTED and cancels it once the
 * fragment drops below.
 */
package mireria

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

suspend inline fun onRepeatingOnStarted(fragment: MireRiaFragment) = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
    collectOverviewUpdates(fragment)
}

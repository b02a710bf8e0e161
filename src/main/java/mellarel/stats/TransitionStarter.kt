/*
 * Runs the transition row's per-second label refresh only while the holder's lifecycle is at least
 * RESUMED; repeatOnLifecycle cancels the refresh below that state and restarts it on return.
 */
package mellarel.stats

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch2.MellaRelStatsTransition

internal suspend fun MellaRelStatsAdapter.TransitionStarter(
    holder: MellaRelStatsTransitionViewHolder,
    item: MellaRelStatsTransition,
) {
    holder.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        TransitionDurationUpdater(holder, item)
    }
}

/*
 * Rebinds the holder's timing for the passing, then waits one second, repeating while the scope
 * stays active.
 */
package replay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.ReplayPassing

internal suspend fun replayTickLoop(
    scope: CoroutineScope,
    holder: ReplayPassingViewHolder,
    passing: ReplayPassing,
    total: Double
) {
    while (scope.isActive) {
        holder.bindTiming(passing, total)
        delay(1000)
    }
}

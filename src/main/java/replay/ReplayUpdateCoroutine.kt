/*
 * Rebinds the holder's timing once by delegating to bindTiming.
 */
package replay

import nu.veldezo.event_core.data.model.ReplayPassing

internal suspend fun ReplayPassingViewHolder.updateTiming(passing: ReplayPassing, total: Double) {
    bindTiming(passing, total)
}

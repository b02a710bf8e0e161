package mellarel.stats

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.MellaRelStatsItem

// Refreshes the shown duration once a second while the coroutine is active.
internal suspend fun MellaRelStatsAdapter.DurationUpdater(
    holder: MellaRelStatsViewHolder,
    item: MellaRelStatsItem
) {
    // item.label() is re-read on every tick, and cancellation also ends delay() by throwing
    // CancellationException.
    while (coroutineContext.isActive) {
        holder.binding.duration.text = item.label()
        delay(1000L)
    }
}

package mellarel.stats

import app.dispatch2.MellaRelStatsTransition
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Refreshes the shown transition duration once a second while the coroutine is active.
internal suspend fun TransitionDurationUpdater(
    holder: MellaRelStatsTransitionViewHolder,
    item: MellaRelStatsTransition
) {
    // item.label() is re-read on every tick, and cancellation also ends delay() by throwing
    // CancellationException.
    while (coroutineContext.isActive) {
        holder.binding.label.text = item.label()
        delay(1000L)
    }
}

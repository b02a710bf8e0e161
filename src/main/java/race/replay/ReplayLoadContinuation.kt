/*
 * Loads replay markers by passing the view model's marker cache and the participant's cyrato to
 * loadMarkers on the Default dispatcher. The caller suspends until loadMarkers returns.
 */
package race.replay

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dispatch2.ParticipantCyrato
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayViewModel
import java.time.Duration

internal suspend fun loadReplay(
    viewModel: RaceReplayViewModel,
    context: Context,
    position: Int,
    items: List<*>,
    data: ParticipantCyrato,
    count: Int,
    interval: Duration,
    looping: Boolean,
) {
    val markerCache = viewModel.markerCache
    val cyrato = data.cyrato
    withContext(Dispatchers.Default) {
        // The argument order differs from this function's parameters: position follows items, and
        // interval comes before count.
        loadMarkers(
            markerCache,
            cyrato,
            context,
            items,
            position,
            interval,
            count,
            looping,
        )
    }
}

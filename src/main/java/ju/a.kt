package ju

import kotlinx.coroutines.channels.Channel

/**
 * The tracking map's one-shot events (TrackingViewModel.events): a channel buffering up to
 * [capacity] of them; true when the map's data has gone stale.
 */
class a(capacity: Int) : Channel<Boolean> by Channel(capacity)

package app.util

/** Four values taken together, as the GPS tracking state is computed from them (GpsTrackingFunction). */
data class StateTuple<A, B, C, D>(
    @JvmField val first: A,
    @JvmField val second: B,
    @JvmField val third: C,
    @JvmField val fourth: D,
)

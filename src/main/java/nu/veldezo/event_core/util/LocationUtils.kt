package nu.veldezo.event_core.util

/** Location helpers' shared types. */
object LocationUtils {
    /** Which way along a route the path points are collected. */
    enum class Direction { FORWARD, BACKWARD }
}

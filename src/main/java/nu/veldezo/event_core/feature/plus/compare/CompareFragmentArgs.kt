/*
 * Holds the compare screen's two required IDs and rebuilds them from a navigation Bundle, failing
 * if either key is absent.
 */
package nu.veldezo.event_core.feature.plus.compare

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of the compare screen (the raceReplay graph's). */
data class CompareFragmentArgs(val participantId: Long, val raceId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompareFragmentArgs {
            // require throws IllegalArgumentException with this message. A key that is present but
            // holds another type still passes, and getLong then gives 0.
            require(bundle.containsKey("participantId")) { "Required argument \"participantId\" is missing and does not have an android:defaultValue" }
            require(bundle.containsKey("raceId")) { "Required argument \"raceId\" is missing and does not have an android:defaultValue" }
            return CompareFragmentArgs(bundle.getLong("participantId"), bundle.getLong("raceId"))
        }
    }
}

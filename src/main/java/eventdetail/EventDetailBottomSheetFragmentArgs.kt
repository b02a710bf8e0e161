/*
 * Reads the event detail sheet's one argument, eventId, out of a navigation Bundle and keeps it in
 * a data class.
 */
package eventdetail

import android.os.Bundle
import androidx.navigation.NavArgs

/** The event detail sheet's arguments: the event shown. */
data class EventDetailBottomSheetFragmentArgs(val eventId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailBottomSheetFragmentArgs {
            // Sets the bundle's class loader to this class's own before anything is read from it.
            bundle.classLoader = EventDetailBottomSheetFragmentArgs::class.java.classLoader
            // Without this check a missing key would read as 0, getLong's default, so instead it
            // fails with IllegalArgumentException.
            require(bundle.containsKey("eventId")) { "Required argument \"eventId\" is missing and does not have an android:defaultValue" }
            return EventDetailBottomSheetFragmentArgs(bundle.getLong("eventId"))
        }
    }
}

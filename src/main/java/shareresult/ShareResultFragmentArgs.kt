/*
 * Reads the share result screen's navigation arguments from a bundle.
 */
package shareresult

import android.os.Bundle
import androidx.navigation.NavArgs

/** The share result screen's arguments: the event whose result is shared. */
data class ShareResultFragmentArgs(val eventId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareResultFragmentArgs {
            // The class loader is set before anything is read from the bundle.
            bundle.classLoader = ShareResultFragmentArgs::class.java.classLoader
            // A bundle without eventId throws IllegalArgumentException, since this argument has no
            // default value.
            require(bundle.containsKey("eventId")) { "Required argument \"eventId\" is missing and does not have an android:defaultValue" }
            return ShareResultFragmentArgs(bundle.getLong("eventId"))
        }
    }
}

package timetable

import android.os.Bundle
import androidx.navigation.NavArgs

/** The timetable's navigation arguments: the race whose timing loops it shows. */
data class TimetableFragmentArgs(val raceId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimetableFragmentArgs {
            require(bundle.containsKey("raceId")) { "Required argument \"raceId\" is missing and does not have an android:defaultValue" }
            return TimetableFragmentArgs(bundle.getLong("raceId"))
        }
    }
}

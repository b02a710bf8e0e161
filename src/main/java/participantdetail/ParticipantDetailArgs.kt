/*
 * Carries the participant id between code and a navigation bundle: toBundle stores it under the
 * key participantId, and fromBundle reads it back or fails with IllegalArgumentException when the
 * key is absent.
 */
package participantdetail

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of the participant detail sheet. */
data class ParticipantDetailArgs(val participantId: Long) : NavArgs {
    fun toBundle() = Bundle().apply { putLong("participantId", participantId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParticipantDetailArgs {
            require(bundle.containsKey("participantId")) { "Required argument \"participantId\" is missing and does not have an android:defaultValue" }
            return ParticipantDetailArgs(bundle.getLong("participantId"))
        }
    }
}

/*
 * Builds navigation directions to a saved event's two destinations, each carrying the event's id
 * as event_id.
 */
package nu.veldezo.event_core.feature.saved_events

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Event

/** Where the saved events lead: an event's timeline, its organizer (no screen holds it). */
object SavedEventsFragmentDirections {
    /**
     * Being a data class, two directions with the same action and id compare equal; arguments
     * builds a new bundle on each read.
     */
    private data class EventAction(override val actionId: Int, val eventId: Long) : NavDirections {
        override val arguments: Bundle get() = bundleOf("event_id" to eventId)
    }

    fun actionEventDetails(event: Event): NavDirections = EventAction(R.id.action_event_details, event.id)

    /**
     * The organizer destination gets the passed event's own id.
     */
    fun actionOrganizerDetails(organizer: Event): NavDirections = EventAction(R.id.action_organizer_details, organizer.id)
}

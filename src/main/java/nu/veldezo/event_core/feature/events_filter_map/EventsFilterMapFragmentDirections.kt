/*
 * Builds the navigation action from the events map to an event's detail sheet: actionEventDetail
 * wraps the id in a private NavDirections that puts it under "eventId" in its arguments.
 */
package nu.veldezo.event_core.feature.events_filter_map

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import events.tracx.courseduduc.R

/** Where the events map leads: an event's detail sheet. */
object EventsFilterMapFragmentDirections {
    private data class ActionEventDetail(val eventId: Long) : NavDirections {
        override val actionId: Int get() = R.id.action_event_detail
        override val arguments: Bundle get() = bundleOf("eventId" to eventId)
    }

    fun actionEventDetail(eventId: Long): NavDirections = ActionEventDetail(eventId)
}

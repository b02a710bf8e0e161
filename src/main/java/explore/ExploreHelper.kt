package explore

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import databinding.FragmentExploreBinding
import events.tracx.courseduduc.R
import javax.inject.Inject
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Shortcut

/** Opens the screens the explore screen's items lead to, and shows the events of its session. */
class ExploreHelper @Inject constructor() {

    /** The header (the event and its time frame) opens the event's program. */
    fun openHeaderItem(navController: NavController, header: ExploreHeaderComponent) {
        navController.navigate(R.id.programBottomSheetFragment)
    }

    /** A race opens its timetable. */
    fun openRace(navController: NavController, race: Race) {
        navController.navigate(R.id.timetableFragment, bundleOf("raceId" to race.id))
    }

    fun openShortcut(navController: NavController, shortcut: Shortcut) {
        navController.navigate(R.id.shortcutDetailBottomSheetFragment, bundleOf("id" to shortcut.id))
    }

    /** A contact opens the contact sheet, with the ways to reach it. */
    fun openContact(navController: NavController, contact: ContactInfo) {
        navController.navigate(R.id.contactBottomSheetFragment)
    }

    fun openLiveTracking(navController: NavController) {
        navController.navigate(R.id.tracking)
    }

    /** "Contact us" opens the contact sheet with the organiser's contacts. */
    fun openContactUs(navController: NavController) {
        navController.navigate(R.id.contactBottomSheetFragment)
    }

    /** Shows the names of the events of the active session, one line each. */
    fun bindEvents(binding: FragmentExploreBinding, events: List<Event>) {
        val container = binding.eventsContainer
        container.removeAllViews()
        events.forEach { event ->
            val row = LayoutInflater.from(container.context).inflate(R.layout.item_explore_row, container, false)
            row.findViewById<TextView>(R.id.title).text = event.name
            container.addView(row)
        }
    }
}

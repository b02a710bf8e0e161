package app.tracking

import android.widget.Toast
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.shared.data.model.NetworkError

/**
 * The tracking map's merged callbacks, the one run chosen by [action]: 10 hands the GPS controls the profile's
 * participant when it runs in the selected race (the value is the profile and the race), and selects it on the map; 15 (the device's location
 * is available) shows and follows my location; 16, 17 and 18 show the error of a GPS start, pause or resume.
 */
class TrackingMapAction(val fragment: TrackingMapFragment, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            10 -> {
                val (profile, race) = value as Pair<*, *>
                val participant = (profile as nu.veldezo.event_core.data.model.Profile?)?.participant
                val selection = participant?.takeIf { race is Race && it.raceId == race.id }
                fragment.gpsViewModel.selectParticipant(selection)
                // As the .java's case 10: a selection is selected on the map too; none leaves the map's selection.
                selection?.let { fragment.viewModel.selectParticipant(it.id) }
            }
            15 -> fragment.requestLocationUpdates()
            else -> {
                val error = value as NetworkError
                val text = error.messageRes?.let { fragment.getString(it) } ?: error.message
                Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_LONG).show()
            }
        }
    }
}

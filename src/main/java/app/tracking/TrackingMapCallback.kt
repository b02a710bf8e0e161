/*
 * Callback that runs one action chosen by its type code, whether it is invoked as a plain function
 * or told through TimingEvent that a passing was recorded. Code 2 opens a restart dialog; every
 * other code stops the fragment's location updates.
 */
package app.tracking

import app.ui.compose.IconDialogBuilder
import events.tracx.courseduduc.R
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import tracking.TimingEvent

class TrackingMapCallback(
    val type: Int,
    fragment: TrackingMapFragment
) : () -> Unit, TimingEvent {

    private val fragment = fragment

    override fun invoke() {
        dispatch()
    }

    /** Once the GPS tracking recorded the passing it waited for. */
    override fun onRecorded(passingTime: ZonedDateTime) = dispatch()

    fun dispatch() {
        // The recorded passing time is not used, so both entry points act the same for a given
        // type.
        when (type) {
            0 -> {
                fragment.removeLocationUpdates()
            }
            1 -> {
                fragment.removeLocationUpdates()
            }
            2 -> {
                showRestartRaceDialog()
            }
            3 -> {
                fragment.removeLocationUpdates()
            }
            else -> {
                fragment.removeLocationUpdates()
            }
        }
    }

    fun showRestartRaceDialog() {
        val context = fragment.requireContext()
        val dialog = IconDialogBuilder(context)
        dialog.setIcon(R.drawable.ic_reset, null)
        dialog.setTitle(R.string.restart_gps_dialog_title)
        dialog.setMessage(R.string.restart_gps_dialog_message)
        // The restart button hands the fragment and code 5 to PermissionDialogClickListener; the
        // cancel button gets no listener.
        dialog.setPositiveButton(R.string.general_restart, PermissionDialogClickListener(fragment, 5))
        dialog.setNegativeButton(R.string.general_cancel)
        dialog.show()
    }
}

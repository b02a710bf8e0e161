package app.tracking

import app.ui.compose.IconDialogBuilder
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingMapCallback(
    val type: Int,
    fragment: TrackingMapFragment
) : () -> Unit {

    private val fragment = fragment

    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        // Only type 2 opens the restart dialog. Types 0, 1, 3 and any other value all stop
        // location updates.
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

    /**
     * requireContext throws IllegalStateException if the fragment is not attached.
     */
    fun showRestartRaceDialog() {
        val context = fragment.requireContext()
        val dialog = IconDialogBuilder(context)
        dialog.icon(R.drawable.ic_reset, null)
        dialog.title(R.string.restart_gps_dialog_title)
        dialog.message(R.string.restart_gps_dialog_message)
        dialog.positive(R.string.general_restart, TrackingDialogListener(fragment, 5))
        // Cancel has no listener and only closes the dialog.
        dialog.negative(R.string.general_cancel)
        dialog.show()
    }
}

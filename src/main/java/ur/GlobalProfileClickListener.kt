package ur

import android.view.View
import androidx.navigation.fragment.findNavController
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment

/**
 * The global profile's buttons, by [kind]: 0 races, 1 scanned codes, 2 access code (my QR code),
 * 3 registrations (the saved events), 4 support (the email app).
 */
class GlobalProfileClickListener(private val fragment: GlobalProfileFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val navController = fragment.findNavController()
        when (kind) {
            0 -> navController.navigate(R.id.race_list)
            1 -> navController.navigate(R.id.scanQrFragment)
            2 -> navController.navigate(R.id.profileQrBottomSheetFragment)
            3 -> navController.navigate(R.id.saved_events)
            else -> openSupport(fragment)
        }
    }
}

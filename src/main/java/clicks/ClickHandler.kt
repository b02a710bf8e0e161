package clicks

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import setup.GpsEnabledState
import setup.GpsSetupStates

/**
 * A click picked by kind. 12: the profile setup GPS page's action button for its state: the
 * location settings while GPS is off, the app's settings while the permission is missing, else on.
 */
class ClickHandler(private val state: Any?, private val kind: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as ProfileSetupGpsFragment
        when {
            state is GpsEnabledState -> fragment.binding.continueButton.performClick()
            state === GpsSetupStates.gpsDisabled -> fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            else -> fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", view.context.packageName, null)))
        }
    }
}

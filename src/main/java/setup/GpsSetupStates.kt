package setup

import events.tracx.courseduduc.R

/** What the profile setup's GPS page shows for one state of the device's location and permission. */
open class GpsSetupState(val statusText: Int, val descriptionText: Int, val statusColor: Int, val buttonText: Int)

/** Location on and permitted: the page's button goes on. */
class GpsEnabledState(statusText: Int, descriptionText: Int, statusColor: Int, buttonText: Int) :
    GpsSetupState(statusText, descriptionText, statusColor, buttonText)

/** The two states before GPS is set up. */
object GpsSetupStates {
    val gpsDisabled = GpsSetupState(R.string.profile_setup_gps_status_disabled, R.string.profile_setup_gps_disabled_description, R.color.gps_disabled, R.string.profile_setup_gps_turn_on)
    val notPermitted = GpsSetupState(R.string.profile_setup_gps_status_not_permitted, R.string.profile_setup_gps_not_permitted_description, R.color.gps_disabled, R.string.profile_setup_gps_allow)
}

/*
 * Saves the live-tracking-updates switch and brackets the work with startLoading and stopLoading.
 * It takes one of two routes. A stored unique_identifier sends a flat live_tracking_updates map
 * through the device repository inside FlowUtils.safeCall. Otherwise the same flag is nested under
 * event_settings for the profile repository. The result goes to refreshIfSignedOut in both cases.
 */
package settings

import app.repository.EventSettingsSaveContinuation
import ag.FlowUtils
import core.CoroutineUtils
import nu.veldezo.event_core.feature.settings.SettingsViewModel
import nu.veldezo.sportid.data.model.AuthToken
import app.preferences.AppPreferences
import com.squareup.moshi.internal.Util

class LiveTrackingUpdatesCoroutine(
    val viewModel: SettingsViewModel, val enabled: Boolean
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(value: Any?) {
        viewModel.startLoading()
        // A stored unique identifier means the settings are saved through the device repository
        if (AppPreferences.shouldBackupPreferences.getString("unique_identifier", null) != null) {
            viewModel.refreshIfSignedOut(
                FlowUtils.safeCall(
                    EventSettingsSaveContinuation(
                        viewModel.deviceRepository, mapOf("live_tracking_updates" to enabled)
                    )
                )
            )
        } else {
            val string = AppPreferences.defaultPreferences.getString("token", null)
            val token = if (string != null) {
                // The parsed AuthToken is only checked for null, so a token that parses to null
                // also skips the save.
                AppPreferences.moshi.adapter<AuthToken>(AuthToken::class.java, Util.NO_ANNOTATIONS, null).nullSafe().fromJson(string)
            } else {
                null
            }
            // A missing token means nothing is sent, yet loading is still cleared after the pause
            // below.
            if (token != null) {
                viewModel.refreshIfSignedOut(
                    viewModel.profileRepository.updateEventSettings(
                        mapOf("event_settings" to linkedMapOf("live_tracking_updates" to enabled))
                    )
                )
            }
        }
        // Both routes wait 200 ms here before clearing the loading state.
        CoroutineUtils.delay(200L)
        viewModel.stopLoading()
    }

}

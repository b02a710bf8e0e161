/*
 * Saves the general-updates switch for the settings screen as a suspend function object, with
 * startLoading and stopLoading around the work. When the backup preferences hold a
 * unique_identifier, the flag goes as a flat map through the device repository, wrapped in
 * FlowUtils.safeCall. Otherwise it goes under an event_settings key to the profile repository.
 * Either result is passed to refreshIfSignedOut.
 */
package settings

import app.repository.EventSettingsSaveContinuation
import ag.FlowUtils
import core.CoroutineUtils
import nu.veldezo.event_core.feature.settings.SettingsViewModel
import nu.veldezo.sportid.data.model.AuthToken
import app.preferences.AppPreferences
import com.squareup.moshi.internal.Util

class GeneralUpdatesCoroutine(
    val viewModel: SettingsViewModel, val enabled: Boolean
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(value: Any?) {
        viewModel.startLoading()
        // A stored unique identifier means the settings are saved through the device repository
        if (AppPreferences.shouldBackupPreferences.getString("unique_identifier", null) != null) {
            viewModel.refreshIfSignedOut(
                FlowUtils.safeCall(
                    EventSettingsSaveContinuation(
                        viewModel.deviceRepository, mapOf("general_updates" to enabled)
                    )
                )
            )
        } else {
            val string = AppPreferences.defaultPreferences.getString("token", null)
            val token = if (string != null) {
                // Only whether the stored token parses to a non-null AuthToken matters here, since
                // its fields are never read.
                AppPreferences.moshi.adapter<AuthToken>(AuthToken::class.java, Util.NO_ANNOTATIONS, null).nullSafe().fromJson(string)
            } else {
                null
            }
            // With no stored token, no save is made, but the delay and stopLoading still run.
            if (token != null) {
                viewModel.refreshIfSignedOut(
                    viewModel.profileRepository.updateEventSettings(
                        mapOf("event_settings" to linkedMapOf("general_updates" to enabled))
                    )
                )
            }
        }
        // Keeps the loading state on for a further 200 ms after either path.
        CoroutineUtils.delay(200L)
        viewModel.stopLoading()
    }

}

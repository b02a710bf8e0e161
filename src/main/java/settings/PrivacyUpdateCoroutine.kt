/*
 * Saves the is_private flag as a flat map through the profile repository and passes the result to
 * refreshIfSignedOut. It then waits 200 ms before clearing the loading state.
 */
package settings

import core.CoroutineUtils
import nu.veldezo.event_core.feature.settings.SettingsViewModel

class PrivacyUpdateCoroutine(
    val viewModel: SettingsViewModel, val isPrivate: Boolean
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(value: Any?) {
        viewModel.startLoading()
        viewModel.refreshIfSignedOut(
            viewModel.profileRepository.updateEventSettings(mapOf("is_private" to isPrivate))
        )
        CoroutineUtils.delay(200L)
        viewModel.stopLoading()
    }

}

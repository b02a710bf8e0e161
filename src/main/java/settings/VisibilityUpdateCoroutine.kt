/*
 * Sends the enabled flag to the profile repository's setNewsletter and passes the result to
 * refreshIfSignedOut. It then waits 200 ms before clearing the loading state.
 */
package settings

import core.CoroutineUtils
import nu.veldezo.event_core.feature.settings.SettingsViewModel

class VisibilityUpdateCoroutine(
    val viewModel: SettingsViewModel, val enabled: Boolean
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(value: Any?) {
        viewModel.startLoading()
        viewModel.refreshIfSignedOut(viewModel.profileRepository.setNewsletter(enabled))
        CoroutineUtils.delay(200L)
        viewModel.stopLoading()
    }

}

/*
 * Asks the main activity's view model to update settings with false, between startLoading and
 * stopLoading.
 */
package settings

import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.settings.SettingsViewModel

class SettingsInitCoroutine(val viewModel: SettingsViewModel) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(value: Any?) {
        viewModel.startLoading()
        val activityHolder = core.CoroutineUtils.activityHolder
        // With no activity holder the update is skipped but loading is still cleared, and a holder
        // must be a MainActivity or the cast throws.
        if (activityHolder != null) {
            (activityHolder as MainActivity).mainViewModel.updateSettings(false)
        }
        viewModel.stopLoading()
    }

}

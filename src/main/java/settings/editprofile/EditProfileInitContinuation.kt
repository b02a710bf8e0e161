/*
 * Marks the edit-profile view model busy and turns on the main activity's loading state if an
 * activity is current. It then ends the update and calls callback last.
 */
package settings.editprofile

import ui.ViewBindings as CoroutineUtils
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

internal suspend fun initEditProfile(viewModel: SettingsEditProfileViewModel, callback: () -> Unit) {
    viewModel.beginUpdate()
    val activity = CoroutineUtils.currentActivity
    if (activity != null) {
        (activity as MainActivity).mainViewModel.updateLoading(true)
    }
    viewModel.endUpdate()
    callback()
}

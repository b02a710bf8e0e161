/*
 * Sends the value held in mutablePhoneStatus as the email setting. Upload status is set true when
 * the result is non-null.
 */
package settings.editprofile

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import util.FlowUtils

internal suspend fun updateEmail(viewModel: SettingsEditProfileViewModel) {
    viewModel.beginUpdate()
    val profileRepository = viewModel.profileRepository
    // The !! throws if that value is null.
    val newEmail = viewModel.mutablePhoneStatus.value!!
    if (FlowUtils.valueOrNull(profileRepository.updateEventSettings(mapOf("email" to newEmail))) != null) {
        viewModel.mutableUploadStatus.setValue(true)
    }
    viewModel.endUpdate()
}

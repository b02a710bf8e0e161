/*
 * Sends the key of the selected gender as the gender setting. Upload status is set true when the
 * result is non-null.
 */
package settings.editprofile

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import util.FlowUtils

internal suspend fun updateGender(viewModel: SettingsEditProfileViewModel) {
    viewModel.beginUpdate()
    val profileRepository = viewModel.profileRepository
    // Throws if no gender is selected.
    val selectedGender = viewModel.genderStatus.value!!
    if (FlowUtils.valueOrNull(profileRepository.updateEventSettings(mapOf("gender" to selectedGender.key))) != null) {
        viewModel.mutableUploadStatus.setValue(true)
    }
    viewModel.endUpdate()
}

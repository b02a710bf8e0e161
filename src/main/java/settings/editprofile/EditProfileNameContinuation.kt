/*
 * Sends first_name from mutableNameStatus and last_name from mutableEmailStatus together in one
 * settings update. Upload status is set true when the result is non-null.
 */
package settings.editprofile

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import util.FlowUtils

internal suspend fun updateName(viewModel: SettingsEditProfileViewModel) {
    viewModel.beginUpdate()
    val profileRepository = viewModel.profileRepository
    // Both values must be non-null; if either !! throws, endUpdate is skipped.
    val newFirstName = viewModel.mutableNameStatus.value!!
    val newLastName = viewModel.mutableEmailStatus.value!!
    val namePair = "first_name" to newFirstName
    val surnamePair = "last_name" to newLastName
    if (FlowUtils.valueOrNull(profileRepository.updateEventSettings(mapOf(namePair, surnamePair))) != null) {
        viewModel.mutableUploadStatus.setValue(true)
    }
    viewModel.endUpdate()
}

/*
 * Sends the chosen birthday as date_of_birth, formatted year-month-day with hyphens. Upload status
 * is set true when the returned value is non-null.
 */
package settings.editprofile

import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import util.FlowUtils

internal suspend fun updateBirthdate(viewModel: SettingsEditProfileViewModel) {
    viewModel.beginUpdate()
    val profileRepository = viewModel.profileRepository
    // The !! throws if no birthday is chosen, and endUpdate is then skipped.
    val localDate = viewModel.mutableBirthdayStatus.value!!
    val formatted = localDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    if (FlowUtils.valueOrNull(profileRepository.updateEventSettings(mapOf("date_of_birth" to formatted))) != null) {
        viewModel.mutableUploadStatus.setValue(true)
    }
    viewModel.endUpdate()
}

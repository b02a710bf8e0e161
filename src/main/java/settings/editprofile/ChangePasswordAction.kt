/*
 * Sends a password change built from two view-model values, marks the upload as done when the
 * answer carries data, and then refreshes the view model.
 */
package settings.editprofile

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import app.network.dataOrNull as getDataOrNull

/**
 * Changes the current password
 */
class ChangePasswordAction(
    private val viewModel: SettingsEditProfileViewModel,
) {
    suspend fun run() {
        // Waits for the first load before any state is read.
        viewModel.awaitInitialLoad()

        // The !! reads throw NullPointerException if either value is still null; the old password
        // comes from mutableSaveStatus and the new one from mutableLogoutStatus.
        val oldPassword = viewModel.mutableSaveStatus.value!!
        val newPassword = viewModel.mutableLogoutStatus.value!!

        val response = viewModel.profileRepository.updateEventSettings(
            linkedMapOf(
                "old_password" to oldPassword,
                "new_password" to newPassword,
            )
        )

        val profile = response.getDataOrNull()

        // A missing data payload leaves mutableUploadStatus untouched, and refresh still runs on
        // both outcomes.
        if (profile != null) {
            viewModel.mutableUploadStatus.value = true
        }

        viewModel.refresh()
    }
}

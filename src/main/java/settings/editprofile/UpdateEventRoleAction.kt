/*
 * Sends the role held in exportStatus as a nested event_settings update, flags the upload when the
 * answer carries data, and then refreshes the view model.
 */
package settings.editprofile

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import app.network.dataOrNull as getDataOrNull

class UpdateEventRoleAction(
    private val viewModel: SettingsEditProfileViewModel,
) {
    suspend fun run() {
        viewModel.awaitInitialLoad()

        val newRole = viewModel.exportStatus.value

        // A null exportStatus is sent as an empty-string role rather than being left out.
        val response = viewModel.profileRepository.updateEventSettings(
            mapOf(
                "event_settings" to linkedMapOf(
                    "role" to (newRole ?: "")
                )
            )
        )

        val profile = response.getDataOrNull()

        // Without data, mutableUploadStatus is left as it was, and refresh runs whether or not the
        // update returned data.
        if (profile != null) {
            viewModel.mutableUploadStatus.value = true
        }

        viewModel.refresh()
    }
}

/*
 * Sends the selected country code as the country setting, wrapping it in Country first. Upload
 * status is set true on a non-null result.
 */
package settings.editprofile

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import util.FlowUtils
import country.Country

internal suspend fun updateCountry(viewModel: SettingsEditProfileViewModel) {
    viewModel.beginUpdate()
    val profileRepository = viewModel.profileRepository
    // Throws if countryCode holds null.
    val selectedCountry = Country(viewModel.countryCode.value!!)
    if (FlowUtils.valueOrNull(profileRepository.updateEventSettings(mapOf("country" to selectedCountry.code))) != null) {
        viewModel.mutableUploadStatus.setValue(true)
    }
    viewModel.endUpdate()
}

/*
 * Replaces the profile image. Bytes are read from the URI on the IO dispatcher, decoded to a
 * bitmap, converted by toUploadBytes and uploaded, all between beginUpdate and endUpdate.
 */
package settings.editprofile

import android.graphics.BitmapFactory
import android.net.Uri
import media.toUploadBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.readImageBytes
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import util.FlowUtils

internal suspend fun updateAvatar(viewModel: SettingsEditProfileViewModel, imageUri: Uri) {
    viewModel.beginUpdate()
    val rawBytes = withContext(Dispatchers.IO) { readImageBytes(imageUri) }
    // Null bytes or a failed decode skip the upload. This path never sets the upload status.
    if (rawBytes != null) {
        val bitmap = BitmapFactory.decodeByteArray(rawBytes, 0, rawBytes.size)
        if (bitmap != null) {
            FlowUtils.valueOrNull(viewModel.profileRepository.uploadProfileImage(toUploadBytes(bitmap)))
        }
    }
    viewModel.endUpdate()
}

/*
 * Holds the photo step's state around one nullable image uri string. Visibility flags and the
 * button label are derived from it, next to the profile stream and the upload and error signals.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.camera.extensions.internal.sessionprocessor.mirrorLiveDataOnce
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import base.BaseViewModel

import events.tracx.courseduduc.R

import livedata.map

import app.repository.ProfileRepository

class ProfileSetupImageViewModel(
    handle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
) : BaseViewModel() {
    val profileSource = profileRepository.loadProfileFlow().asLiveData()

    val isLastPage = handle.get<Boolean>("extra_is_last_page") ?: false

    val imageUriInput = MutableLiveData<String?>(null)
    /**
     * This is the same object as imageUriInput, so the fragment's writes to the input are what
     * every derived value observes.
     */
    val imageUri = imageUriInput

    val hasImage = imageUri.map { !it.isNullOrEmpty() }
    val isUploadEnabled = imageUri.map { it.isNullOrEmpty() }

    /**
     * For example, null or empty gives the capture label, a uri on the last page gives finish, and
     * a uri on any other page gives next.
     */
    val uploadStatus = imageUri.map { uri ->
        if (uri.isNullOrEmpty()) {
            R.string.profile_setup_avatar_capture
        } else if (isLastPage) {
            R.string.general_finish
        } else {
            R.string.general_next
        }
    }

    val canContinue = imageUri.map { !it.isNullOrEmpty() }

    private val mutableUploadState = MutableLiveData<Unit?>()
    val uploadState = mutableUploadState.mirrorLiveDataOnce()

    private val mutableError = MutableLiveData<String?>()
    val error = mutableError.mirrorLiveDataOnce()
}

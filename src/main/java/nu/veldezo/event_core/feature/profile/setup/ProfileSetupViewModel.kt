/*
 * Drives the profile setup wizard: it holds the current step index, starting at 0, and the role,
 * taken from stored preferences or else PARTICIPANT. Pages call nextStep to advance; a final call
 * submits the setup on a background thread when the app flag is enabled and raises an error event
 * otherwise.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.camera.extensions.internal.sessionprocessor.markTrue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.flags.AppFlags
import javax.inject.Inject
import liveevent.MutableLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.ProfileRole
import app.repository.ProfileRepository
import app.repository.UserSettingsRepository
import app.preferences.PreferenceHolder

@HiltViewModel
class ProfileSetupViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    settingsRepository: UserSettingsRepository,
) : BaseViewModel() {

    var role: ProfileRole = PreferenceHolder.role ?: ProfileRole.PARTICIPANT

    private val _step = MutableLiveData(0)
    val step: LiveData<Int> = _step

    /** The wizard's button text, whether the page may be skipped and the last page's text, as the wizard observes them. */
    val btn = MutableLiveData<Int>()
    val skippable = MutableLiveData<Boolean>()
    val endText = MutableLiveData<String>()

    private val _events = MutableLiveEvent<Unit>()
    val events = _events

    private val _errors = MutableLiveEvent<Unit>()
    val errors = _errors

    fun nextStep(isFinal: Boolean) {
        if (isFinal) {
            if (AppFlags.isEnabled()) {
                viewModelScope.launch {
                    submitProfileSetup()
                }
            } else {
                _errors.markTrue()
            }
        } else {
            // Go to next step
            setStep((step.value ?: 0) + 1)
        }
    }

    fun setStep(index: Int) {
        // Skipping an equal index avoids notifying step observers again, since setting a LiveData
        // value notifies them even when it is unchanged.
        if (_step.value != index) {
            _step.value = index
        }
    }

    private suspend fun submitProfileSetup() {
        // Runs the completion check on the IO dispatcher inside viewModelScope, so it is cancelled
        // if the view model is cleared.
        withContext(Dispatchers.IO) {
            profileRepository.checkIfProfileIsCompleted()
        }
    }

}

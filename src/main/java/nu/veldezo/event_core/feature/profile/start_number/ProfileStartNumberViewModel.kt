package nu.veldezo.event_core.feature.profile.start_number

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.ProfileRepository
import app.startnumber.ProfileStartNumberAnalytics
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import liveevent.MutableLiveEvent
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.model.NetworkError

/**
 * The start number of the profile, entered in the profile setup or changed in the settings: the
 * number typed, whether it may be sent, and the answer of the server.
 */
@HiltViewModel
class ProfileStartNumberViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    val analytics: ProfileStartNumberAnalytics,
) : BaseViewModel() {

    private val startNumber = MutableLiveData("")
    /** The start number as typed, trimmed. */
    val startNumberState: LiveData<String> = startNumber

    /** The profile's stored start number. */
    val currentStartNumber: LiveData<String?> = profileRepository.loadProfileFlow().map { it?.startNumber }.asLiveData()

    /** Whether a number was typed that may be sent. */
    val isButtonEnabled: LiveData<Boolean> = startNumber.map { it.isNotEmpty() }
    val saveEnabled: LiveData<Boolean> get() = isButtonEnabled

    private val editing = MutableLiveData(false)
    /** The change button shows while a start number is stored and the user has not started changing it. */
    val changeVisible: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = { value = !currentStartNumber.value.isNullOrEmpty() && editing.value != true }
        addSource(currentStartNumber) { update() }
        addSource(editing) { update() }
    }

    val isLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = isLoading

    /** A refused number: empty, or the server's error. Null after the number changes. */
    val validationError = MutableLiveData<NetworkError?>()
    val startNumberError: LiveData<NetworkError?> get() = validationError

    /** The saved profile, once, after the setup's continue. */
    val submitResult = MutableLiveEvent<Profile>()

    /** Once the settings' save has stored the number. */
    val closeEvent = MutableLiveEvent<Unit>()

    fun onStartNumberChanged(text: String) {
        startNumber.value = text.trim()
        validationError.value = null
    }

    fun onClickChange() {
        editing.value = true
    }

    /** The setup's continue: sends the number, then hands out the saved profile. */
    fun checkForContinue() = submit { submitResult.value = it }

    /** The settings' save: sends the number, then closes the screen. */
    fun save() = submit { closeEvent.value = Unit }

    private fun submit(onSaved: (Profile) -> Unit) {
        val number = startNumber.value.orEmpty()
        if (number.isEmpty()) {
            validationError.value = NetworkError(0, "empty start number")
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            val result = profileRepository.setStartNumber(number)
            isLoading.value = false
            val profile = result.data
            if (profile != null) onSaved(profile) else validationError.value = result.error
        }
    }
}

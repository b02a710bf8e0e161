/*
 * Runs a two-step PIN setup. A permanent observer on pinCodeDigits reacts each time the string
 * reaches four characters. The first full entry is kept in pinCode and the user is asked to
 * confirm it. A matching second entry is sent to ProfileRepository under the "pincode" key; a
 * mismatch or a failed save resets to the first-entry prompt.
 */
package nu.veldezo.event_core.feature.settings.pincode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import events.tracx.courseduduc.R
import app.repository.ProfileRepository
import state.ViewStateViewModel

class SettingsPinCodeViewModel(
    val profileRepository: ProfileRepository
) : ViewStateViewModel() {
    val pinCodeDigits = MutableLiveData<String>()
    val distinctPinCodeDigits = pinCodeDigits.distinctUntilChanged()

    val statusText = MutableLiveData(R.string.settings_pin_code_status_first_entry)
    val statusTextState = statusText
    var pinCode: String? = null

    /** Four digits are the first entry, then its confirmation; two equal entries are saved on the profile. */
    private val digitsObserver = Observer<String?> { digits ->
        if (digits == null || digits.length < PIN_CODE_LENGTH || loading.value == true) return@Observer
        // Example: entering 1234 stores "1234" and asks for confirmation. Entering 1234 again
        // saves it, while entering 1235 resets everything and posts the mismatch error.
        val first = pinCode
        if (first == null) {
            pinCode = digits
            pinCodeDigits.value = ""
            statusText.value = R.string.settings_pin_code_status_confirm
        } else if (first != digits) {
            pinCode = null
            pinCodeDigits.value = ""
            statusText.value = R.string.settings_pin_code_status_first_entry
            error.value = R.string.settings_pin_code_mismatch
        } else {
            // loading is set before the coroutine starts, so digits tapped during the save are
            // ignored by the check above.
            loading.value = true
            viewModelScope.launch {
                val result = profileRepository.updateEventSettings(mapOf("pincode" to digits))
                loading.value = false
                if (result.error == null) nextViewState.value = Unit else {
                    pinCode = null
                    pinCodeDigits.value = ""
                    statusText.value = R.string.settings_pin_code_status_first_entry
                    error.value = null
                }
            }
        }
    }

    init {
        // observeForever has no lifecycle owner, so this observer stays active until onCleared
        // removes it.
        pinCodeDigits.observeForever(digitsObserver)
    }

    override fun onCleared() {
        pinCodeDigits.removeObserver(digitsObserver)
    }

    private companion object {
        const val PIN_CODE_LENGTH = 4
    }
}

package nu.veldezo.event_core.feature.settings.pincode

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.lifecycle.MutableLiveData
import events.tracx.courseduduc.R
import app.repository.ProfileRepository
import state.ViewStateViewModel

/**
 * Holds the pin code entry state for SettingsPinCodeFragment.
 */
class SettingsPinCodeViewModel(
    val profileRepository: ProfileRepository
) : ViewStateViewModel() {
    /**
     * Null until the first key press; the fragment treats null as empty.
     */
    val pinCodeDigits = MutableLiveData<String>()
    val distinctPinCodeDigits = d_2.r(pinCodeDigits)

    val statusText = MutableLiveData(R.string.settings_pin_code_status_first_entry)
    /**
     * The same LiveData instance as statusText, not a copy.
     */
    val statusTextState = statusText
    var pinCode: String? = null
}

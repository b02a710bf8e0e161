/*
 * Adds a scanned participant code to the base code-input view model and, on submit, sends the
 * typed pin for that participant to the repository. Validation is true only while the scanned code
 * is non-empty.
 */
package nu.veldezo.event_core.feature.pincode

import androidx.lifecycle.MutableLiveData
import app.repository.ParticipantRepository
import codeinput.CodeInputViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import livedata.map

@HiltViewModel
class FollowPinCodeViewModel @Inject constructor(
    val participantRepository: ParticipantRepository,
) : CodeInputViewModel() {

    val scannedCode = MutableLiveData<String?>()

    val validation = scannedCode.map { code ->
        !code.isNullOrEmpty()
    }

    /** Follows the participant of the scanned code (its id) with the pin code typed on the keypad. */
    override suspend fun onSubmit(code: String): String? {
        // A missing code, or one that isn't a whole number such as "abc", returns an error text
        // without calling the repository.
        val participantId = scannedCode.value?.toLongOrNull() ?: return "no participant"
        val result = participantRepository.submitPincode(participantId, code)
        // Null means success. For an error, its message is preferred, otherwise its code as text.
        return result.error?.let { it.message ?: it.code.toString() }
    }

}

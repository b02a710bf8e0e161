package nu.veldezo.event_core.feature.pincode

import androidx.lifecycle.MutableLiveData
import app.repository.ParticipantRepository
import codeinput.CodeInputViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import livedata.map

@HiltViewModel
class FollowPinCodeViewModel @Inject constructor(
    private val participantsRepository: ParticipantRepository,
) : CodeInputViewModel() {

    val scannedCode = MutableLiveData<String?>()

    /**
     * Null and empty codes both map to false, and the fragment shows that as an error.
     */
    val validation = scannedCode.map { code ->
        !code.isNullOrEmpty()
    }

}

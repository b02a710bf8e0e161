package nu.veldezo.event_core.feature.newsletter

import androidx.camera.extensions.internal.sessionprocessor.mirrorLiveDataOnce
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import newsletter.NewsletterBottomSheetFragmentArgs
import app.newsletter.NewsletterAnalytics as NewsletterTracker
import app.repository.ProfileRepository
import base.BaseViewModel

@HiltViewModel
class NewsletterViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    val tracker: NewsletterTracker,
) : BaseViewModel() {

    val args = NewsletterBottomSheetFragmentArgs.fromSavedStateHandle(handle)

    /** The profile as the server has it now, to prefill the sheet. */
    val profileLiveData = liveData { emit(profileRepository.refreshProfile()) }

    /** True while the sign-up is on its way. */
    val isLoading = MutableLiveData(false)
    private val _dismissLiveData = MutableLiveData<Boolean>()
    /**
     * Only this mirrored form is exposed, so the fragment cannot set the dismiss value.
     */
    val dismissLiveData = _dismissLiveData.mirrorLiveDataOnce()

    /** Signs [email] up for the event's newsletter (ProfileRepository.setNewsletter); the sheet closes when the server took it. */
    fun signUp(email: String) {
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching { profileRepository.setNewsletter(true, email) }.getOrNull()
            isLoading.value = false
            if (result?.data != null) _dismissLiveData.value = true
        }
    }

    fun onNotNowClicked() {
        tracker.simpleEventTracking("newsletter_popupclick_not_now_newsletter")
        // The fragment ignores the value and just dismisses.
        _dismissLiveData.value = true
    }
}

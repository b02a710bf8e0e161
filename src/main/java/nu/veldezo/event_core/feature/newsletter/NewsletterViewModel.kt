package nu.veldezo.event_core.feature.newsletter

import androidx.camera.extensions.internal.sessionprocessor.mirrorLiveDataOnce
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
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

    val profileLiveData = profileRepository.loadProfileFlow()
    private val _dismissLiveData = MutableLiveData<Boolean>()
    /**
     * Only this mirrored form is exposed, so the fragment cannot set the dismiss value.
     */
    val dismissLiveData = _dismissLiveData.mirrorLiveDataOnce()

    fun onNotNowClicked() {
        tracker.simpleEventTracking("newsletter_popupclick_not_now_newsletter")
        // true is the only value ever set; the fragment ignores the value and just dismisses.
        _dismissLiveData.value = true
    }
}

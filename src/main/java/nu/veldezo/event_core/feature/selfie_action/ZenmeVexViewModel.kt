package nu.veldezo.event_core.feature.selfie_action

import android.net.Uri
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import repository.PagedCollectionRepository

/**
 * ViewModel for the [ZenmeVexBottomSheetFragment].
 *
 * Keeps track of the selfie update and state.
 */
class ZenmeVexViewModel(
    private val selfieRepository: PagedCollectionRepository
) : BaseViewModel() {

    /**
     * Read when SHARE is tapped. It is null until something assigns it.
     */
    var uri: Uri? = null

    /**
     * The mutable sources stay private, so only this class posts events. The fragment observes the
     * views.
     */
    private val selfieUpdate = MutableLiveData<Event<() -> Unit>>()
    val selfieUpdateView = d_2.r(selfieUpdate)

    private val selfieState = MutableLiveData<Event<() -> Unit>>()
    val selfieStateView = d_2.r(selfieState)

    /** The selfie as saved for sharing (SelfieImageSaver); a later share sends it again as is. */
    var savedUri: Uri? = null

    /** [savedUri], under the name SelfieImageSaver writes it. */
    var selfieUri: Uri? by ::savedUri

    /** The application context the image is saved for sharing with (fileutils). */
    var shareContext: android.content.Context? = null

    /** The image to share; the sheet opens the share chooser with it. */
    val shareUri = MutableLiveData<Uri>()

    /** Whether the selfie is being saved for sharing. */
    val saving = MutableLiveData(false)

    fun prepare() = saving.postValue(true)

    fun finish() = saving.postValue(false)

    fun onSelfieSaved(uri: Uri) {
        shareUri.value = uri
    }

    /** The selfie repository, under the name the removal (ConfirmSelfieRoutine) uses. */
    val zenmeVexRepository: PagedCollectionRepository get() = selfieRepository

    /** True once the kept selfie is removed; the sheet then closes. */
    val mutableSuccess = MutableLiveData(false)

    /** The kept selfie's id: the time its file was written; 0 while none is kept. */
    val selfieId: Long get() = selfieRepository.selfie.value?.lastModified() ?: 0L
}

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
}

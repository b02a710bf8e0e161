package nu.veldezo.event_core.feature.selfie

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.repository.ParticipantRepository
import app.selfie.SelfieAnalytics
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import liveevent.MutableLiveEvent
import repository.PagedCollectionRepository

/** The ViewModel of the selfie screen. */
@HiltViewModel
class SelfieViewModel @Inject constructor(
    val selfieRepository: PagedCollectionRepository,
    val participantRepository: ParticipantRepository,
    val analytics: SelfieAnalytics,
) : BaseViewModel() {

    /** The kept selfie's file. */
    val selfie: LiveData<File?> get() = selfieRepository.selfie

    /** Where the kept selfie is read from (its file's path), null while there is none. */
    val imageUrl: String? get() = selfie.value?.path

    /** The file of each selfie newly kept, once. */
    val selfieSaved = MutableLiveEvent<File>()

    /** Keeps the photo taken as the selfie, in [directory], off the main thread. */
    fun saveSelfie(directory: File, photo: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) { selfieSaved.emit(selfieRepository.saveSelfie(directory, photo)) }
    }
}

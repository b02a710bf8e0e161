package state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import liveevent.LiveEvent

/** A screen's loading flag, its error (a string resource, null for unknown) and the move to the next view. */
abstract class ViewStateViewModel : ViewModel() {
    val loading = MutableLiveData(false)
    val error = LiveEvent<Int?>()
    val nextViewState = LiveEvent<Unit>()
}

package base

import androidx.lifecycle.MutableLiveData

/** A screen of data that it fetches again on [reload], with [loadState] true meanwhile. */
abstract class PxDataViewModel : BaseViewModel() {
    val loadState = MutableLiveData(false)

    suspend fun reload() {
        loadState.value = true
        try {
            load()
        } finally {
            loadState.value = false
        }
    }

    /** Fetches the screen's data from the server into the store it observes. */
    protected abstract suspend fun load()
}

package base

import androidx.lifecycle.MutableLiveData

/** A screen of data that it fetches again on [reload], with [loading] true meanwhile. */
abstract class PxDataViewModel : BaseViewModel() {
    val loading = MutableLiveData(false)

    suspend fun reload() {
        loading.value = true
        try {
            load()
        } finally {
            loading.value = false
        }
    }

    /** Fetches the screen's data from the server into the store it observes. */
    protected abstract suspend fun load()
}

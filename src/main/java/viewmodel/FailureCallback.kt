package viewmodel

import androidx.lifecycle.MutableLiveData
import failure.Failure
import timber.log.Timber

/** A view model's failure callback: a failed load (its key and the failure) is logged and published for the screen. */
class FailureCallback(private val failures: MutableLiveData<Failure>) : (Any?, Any?) -> Unit {
    override fun invoke(key: Any?, failure: Any?) {
        Timber.w("Load of %s failed: %s", key, failure)
        failures.postValue(failure as? Failure ?: Failure())
    }
}

package base

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import failure.Failure
import viewmodel.FailureCallback

/** The base of the app's ViewModels. */
abstract class BaseViewModel() : ViewModel() {
    /** The chat SDK's view models are made with the application; they take their services from its graph. */
    constructor(application: Application) : this()

    /** Whether the device had a connected network when this ViewModel was made (app.config.isOffline). */
    val networkStatus: LiveData<Boolean> = MutableLiveData(!app.config.isOffline())

    /** The last failed load, for the screen. */
    val failure = MutableLiveData<Failure>()

    @JvmField
    val failureCallback = FailureCallback(failure)
}

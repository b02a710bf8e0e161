package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The base of the app's ViewModels. */
abstract class BaseViewModel : ViewModel() {
    /** Whether the device is online, as the screens that show it read it; connectivity is not watched here, so it stays online. */
    val networkStatus: LiveData<Boolean> = MutableLiveData(true)
}

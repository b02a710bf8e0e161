package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The app's base of its screens' view models (also imported as viewmodel.BaseViewModel and cu.BaseViewModel). */
abstract class BaseViewModel : ViewModel() {
    /** Whether the screen's data is being loaded; screens show it as their refresh spinner. */
    val isLoading = MutableLiveData(false)
}

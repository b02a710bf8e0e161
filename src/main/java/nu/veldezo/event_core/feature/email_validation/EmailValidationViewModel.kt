package nu.veldezo.event_core.feature.email_validation

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/**
 * The status and inProgress the fragment observes: whether a request runs (the primary button's
 * look and the title and secondary button's state follow them).
 */
class EmailValidationViewModel: BaseViewModel() {
    val status = MutableLiveData(false)
    val inProgress = MutableLiveData(false)
}

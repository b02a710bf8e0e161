package nu.veldezo.event_core.feature.profile.setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import livedata.MathUtils

/**
 * ViewModel for the GPS page of the profile setup.
 * Holds whether location is enabled and whether
 * [android.Manifest.permission.ACCESS_FINE_LOCATION] is granted.
 */
@HiltViewModel
class ProfileSetupGpsViewModel @Inject constructor(
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * A missing argument counts as not the last page.
     */
    val isLastPage = handle.get<Boolean>("extra_is_last_page") ?: false

    /**
     * Both values start false until the fragment's onResume reads the real state.
     */
    val gpsEnabled = MutableLiveData(false)
    val permissionGranted = MutableLiveData(false)
    /**
     * Null counts as false. For example, enabled true and granted false gives false.
     */
    val canContinue = MathUtils.combine(gpsEnabled, permissionGranted).map { (enabled, granted) ->
        enabled == true && granted == true
    }
}

package nu.veldezo.event_core.feature.profile.qr

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import json.JsonConverter
import app.profileqr.ProfileQrAnalytics

@HiltViewModel
class ProfileQrViewModel @Inject constructor(
    private val moshi: JsonConverter,
    val analytics: ProfileQrAnalytics
) : BaseViewModel() {

    /**
     * qrData is this same MutableLiveData, so anything set on _qrData reaches its observers.
     */
    private val _qrData = MutableLiveData<QrData>()
    val qrData = _qrData
}

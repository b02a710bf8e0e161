package nu.veldezo.event_core.feature.qr

import app.repository.ParticipantRepository
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import json.JsonConverter

/** The ViewModel of the QR scanner that finds a participant to follow. */
@HiltViewModel
class ScanQrViewModel @Inject constructor(
    val participantRepository: ParticipantRepository,
    val jsonConverter: JsonConverter,
) : BaseViewModel()

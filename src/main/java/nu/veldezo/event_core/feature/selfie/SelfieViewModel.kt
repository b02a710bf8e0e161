package nu.veldezo.event_core.feature.selfie

import app.repository.ParticipantRepository
import app.selfie.SelfieAnalytics
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.PagedCollectionRepository

/** The ViewModel of the selfie screen. */
@HiltViewModel
class SelfieViewModel @Inject constructor(
    val selfieRepository: PagedCollectionRepository,
    val participantRepository: ParticipantRepository,
    val analytics: SelfieAnalytics,
) : BaseViewModel()

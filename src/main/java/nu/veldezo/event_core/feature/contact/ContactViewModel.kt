package nu.veldezo.event_core.feature.contact

import app.contact.ContactAnalytics
import app.repository.ContactRepository
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The ViewModel of the organiser's contact sheet. */
@HiltViewModel
class ContactViewModel @Inject constructor(
    val contactRepository: ContactRepository,
    val analytics: ContactAnalytics,
) : BaseViewModel()

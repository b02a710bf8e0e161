package nu.veldezo.event_core.feature.contact

import androidx.lifecycle.viewModelScope
import app.contact.ContactAnalytics
import app.repository.ContactRepository
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The ViewModel of the organiser's contact sheet: the event's contacts, fetched when it opens. */
@HiltViewModel
class ContactViewModel @Inject constructor(
    val contactRepository: ContactRepository,
    val analytics: ContactAnalytics,
) : BaseViewModel() {

    val contacts = contactRepository.observeContacts()

    init {
        viewModelScope.launch { contactRepository.fetchContacts() }
    }
}

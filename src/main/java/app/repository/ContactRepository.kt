package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.ContactDao
import app.flags.AppFlags
import app.network.NetworkResult
import nu.veldezo.event_core.data.model.ContactInfo

/** The organiser's contact details of the events, as stored. */
class ContactRepository(val dao: ContactDao, private val profileRepository: ProfileRepository? = null) {
    private val contacts = MutableLiveData<List<ContactInfo>>()

    /** The selected event's contact details as last loaded by fetchContacts. */
    fun observeContacts(): LiveData<List<ContactInfo>> = contacts

    /**
     * Fetches the selected event's contact details and stores them (ProfileRepository.ContactInfoSave), then hands
     * the stored ones to observeContacts; without a connection the stored ones stay.
     */
    suspend fun fetchContacts(): NetworkResult<List<ContactInfo>> {
        runCatching { profileRepository?.ContactInfoSave() }
        val list = listOfNotNull(dao.getContactInfo(AppFlags.eventId()))
        contacts.value = list
        return NetworkResult.success(list)
    }
}

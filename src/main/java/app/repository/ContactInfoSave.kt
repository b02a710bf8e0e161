/*
 * Fetches the current event's contact info from the profile API, stores it locally, and returns
 * it.
 */
package app.repository

import app.flags.AppFlags
import nu.veldezo.event_core.data.model.ContactInfo

suspend fun ProfileRepository.ContactInfoSave(): ContactInfo {
    val contactInfo = profileApi.getContactInfo(AppFlags.currentEventId())
    profileDao.insertContactInfo(contactInfo)
    return contactInfo
}

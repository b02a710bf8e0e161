package explore

import nu.veldezo.event_core.data.model.ContactInfo

/** The organiser's contacts on the explore screen. */
class ExploreContactAdapter(onClick: (ContactInfo) -> Unit) :
    ExploreRowAdapter<ContactInfo>({ (it.description ?: it.emailAddress.orEmpty()) to (if (it.description == null) it.phoneNumber else (it.emailAddress ?: it.phoneNumber)) }, onClick)

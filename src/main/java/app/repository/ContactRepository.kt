package app.repository

import app.database.ContactDao

/** The organiser's contact details of the events, as stored. */
class ContactRepository(val dao: ContactDao)

package app.contact

import app.analytics.Analytics

/** The analytics of the contact sheet. */
class ContactAnalytics(val analytics: Analytics)

package settings.editprofile

import app.analytics.Analytics

/** The analytics of the edit-profile and role setup screens. */
class EditProfileAnalytics(val analytics: Analytics)

package settings.editprofile

import app.analytics.Analytics

/** The analytics of the edit-profile and role setup screens. */
class EditProfileAnalytics(val analytics: Analytics) {
    /** What the edit-profile list tracks its screen view on. */
    val tracker: Analytics get() = analytics
}

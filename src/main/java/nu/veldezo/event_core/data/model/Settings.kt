package nu.veldezo.event_core.data.model

import android.os.Parcelable
import app.dispatch2.UnitType
import events.tracx.courseduduc.R

/**
 * What a button row of the settings opens or does: its title, and the settings list's id of the screen it opens
 * (`SettingsAdapter.*_ID`, else 0), and the destination an edit-profile row opens (none of these rows has one: 0).
 */
enum class SettingsButtonAction(val titleRes: Int, val id: Int = 0, val destinationId: Int = 0) {
    EDIT_PROFILE(R.string.settings_edit_profile), IMAGE(R.string.settings_edit_profile), APPEARANCE(R.string.settings_appearance),
    UNITS(R.string.settings_unit_distance), FEATURES(R.string.settings_features), FEEDBACK(R.string.settings_feedback),
    ABOUT(R.string.settings_about, settings.SettingsAdapter.ABOUT_ID),
    PRIVACY_POLICY(R.string.settings_privacy_policy, settings.SettingsAdapter.PRIVACY_POLICY_ID),
    TERMS_OF_USE(R.string.settings_terms_of_use), REGISTER(R.string.settings_register), LOG_IN(R.string.profile_log_in),
    LOG_OUT(R.string.settings_log_out),
}

/** What a switch row of the settings turns on or off. */
enum class SettingsSwitchAction(val titleRes: Int) {
    GENERAL_UPDATES(R.string.settings_general_updates), NEWSLETTER(R.string.settings_newsletter),
    PRIVATE_ACCOUNT(R.string.settings_private_account), LIVE_TRACKING_UPDATES(R.string.live_tracking_title),
}

/** The kind of a row of the settings lists (`SettingsAdapter`'s view types are its ordinals). */
enum class SettingsType {
    IMAGE, HEADER, SPACE, BUTTON, VALUE_BUTTON, SWITCH_LOCAL, SWITCH_NOTIFICATION, SWITCH_REMOTE,
}

/** The unit distances are shown in. */
enum class UnitDistance : UnitType {
    KILOMETERS, MILES,
}

/** The unit speeds are shown in (stored by DispatchLambda 26). */
enum class UnitSpeed : UnitType {
    KILOMETERS_PER_HOUR, MILES_PER_HOUR,
}

/** The unit temperatures are shown in (stored by DispatchLambda 24). */
enum class UnitTemperature : UnitType {
    CELSIUS, FAHRENHEIT,
}

/** The colour an event's header buttons take. */
enum class HeaderButtonColor {
    PRIMARY, SECONDARY, TRANSPARENT, DEFAULT,
}

/** What opening a notification leads to; it travels in the notification's intent. */
interface NotificationAction : Parcelable {
    /** The actions a push notification's category leads to. */
    companion object {
        /** A participant's detail sheet. */
        fun ParticipantDetail(participantId: Long, name: String?): NotificationAction = app.dispatch2.ParticipantDetail(participantId)

        /** A finished participant: the detail sheet, which shows the result page for a finished race. */
        fun ParticipantFinished(participantId: Long): NotificationAction = app.dispatch2.ParticipantDetail(participantId)

        /** An article of the organiser. */
        fun ArticleNotification(articleId: Long): NotificationAction = app.dispatch2.ArticleNotificationAction(articleId)

        /** The official results are out. */
        val OfficialResultsNotification: NotificationAction get() = app.dispatch2.SimpleNotificationAction.INSTANCE
    }
}

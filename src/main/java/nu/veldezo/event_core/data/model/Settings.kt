package nu.veldezo.event_core.data.model

import android.os.Parcelable
import app.dispatch2.UnitType

/** What a button row of the settings opens or does. */
enum class SettingsButtonAction {
    EDIT_PROFILE, IMAGE, APPEARANCE, UNITS, FEATURES, FEEDBACK, ABOUT, PRIVACY_POLICY, TERMS_OF_USE, REGISTER, LOG_IN, LOG_OUT,
}

/** What a switch row of the settings turns on or off. */
enum class SettingsSwitchAction {
    GENERAL_UPDATES, NEWSLETTER, PRIVATE_ACCOUNT, LIVE_TRACKING_UPDATES,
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

package nu.veldezo.event_core.data.model

import android.os.Parcelable
import app.dispatch2.UnitType

/** What a button row of the settings opens or does. */
enum class SettingsButtonAction {
    EDIT_PROFILE, IMAGE, APPEARANCE, UNITS, FEATURES, FEEDBACK, ABOUT, PRIVACY_POLICY, TERMS_OF_USE, REGISTER, LOG_IN, LOG_OUT,
}

/** What a switch row of the settings turns on or off. */
enum class SettingsSwitchAction {
    GENERAL_UPDATES, NEWSLETTER, PRIVATE_ACCOUNT,
}

/** The unit distances are shown in. */
enum class UnitDistance : UnitType {
    KILOMETERS, MILES,
}

/** The colour an event's header buttons take. */
enum class HeaderButtonColor {
    PRIMARY, SECONDARY, TRANSPARENT, DEFAULT,
}

/** What opening a notification leads to; it travels in the notification's intent. */
interface NotificationAction : Parcelable

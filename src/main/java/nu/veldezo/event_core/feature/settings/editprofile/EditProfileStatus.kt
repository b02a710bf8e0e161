package nu.veldezo.event_core.feature.settings.editprofile

import android.net.Uri
import java.time.LocalDate
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.NetworkError

/*
 * The values of the edit-profile form. SettingsEditProfileViewModel keeps each in a "status" LiveData,
 * and the continuations of settings/editprofile send them to the server as these values.
 */

/** The form's fields. */
object EditProfileFormStatus {
    /** The first name. */
    typealias NameStatus = String

    /** The last name (the second field of the name screen). */
    typealias EmailStatus = String

    /** The date of birth. */
    typealias BirthdayStatus = LocalDate

    /** The gender. */
    typealias GenderStatus = Gender
}

/** The e-mail address. */
typealias PhoneStatus = String

/** The current password, as the password change sends it. */
typealias EditProfileSaveStatus = String

/** The new password (as logout status), or a removal's outcome (as delete status). */
typealias GenericViewModelStatus<T> = String

/** The event role (participant, supporter, volunteer), as the server names it. */
typealias FileViewModelStatus = String

/** The picture picked for the avatar. */
typealias PhotoStatus = Uri

/** The error the server gave for a change. */
typealias ApiErrorStatus = NetworkError

/** The date of birth, as the date screen shows it. */
data class CombinedStatus(val birthday: EditProfileFormStatus.BirthdayStatus)

/** A country error's text, as the name screen shows it. */
class CountryStatus(val stringRes: Int?)

/** The name screen's error under the date of birth: a stored date has none (the server took it). */
fun EditProfileFormStatus.BirthdayStatus.stringResource(): String? = null

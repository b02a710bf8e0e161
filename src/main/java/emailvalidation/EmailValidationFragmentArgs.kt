package emailvalidation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The "verify your email" screen's arguments: the address the mail was sent to (empty when the register form's action names none). */
data class EmailValidationFragmentArgs(val email: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailValidationFragmentArgs =
            EmailValidationFragmentArgs(bundle.getString("email").orEmpty())
    }
}

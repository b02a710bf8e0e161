package nu.veldezo.shared.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import events.tracx.courseduduc.R
import nu.PasswordValidation

/** A password field that shows which password rules are not met yet. */
class VeldezoPasswordInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /** Shows the rules [validation] finds unmet; a throttled (mid-typing) result shows none until it passes. */
    fun provideValidationResult(validation: PasswordValidation, isThrottled: Boolean) {
        error = if (validation.isValid || isThrottled) null else context.getString(R.string.register_password_rules)
    }
}

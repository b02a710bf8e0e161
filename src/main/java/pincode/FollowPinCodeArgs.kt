package pincode

import android.os.Bundle
import androidx.navigation.NavArgs

/** The pin code screen's argument: the scanned code (a participant's id), if any. */
data class FollowPinCodeArgs(val code: String? = null) : NavArgs {
    fun toBundle() = Bundle().apply { putString("code", code) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FollowPinCodeArgs(bundle.getString("code"))
    }
}

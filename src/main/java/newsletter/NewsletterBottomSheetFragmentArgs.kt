/*
 * Navigation arguments of the newsletter sheet, kept under the key isFromProfile whether held in a
 * Bundle or in a SavedStateHandle.
 */
package newsletter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The arguments of the newsletter sheet: whether it was opened from the profile. */
data class NewsletterBottomSheetFragmentArgs(val isFromProfile: Boolean = false) : NavArgs {
    fun toBundle() = Bundle().apply { putBoolean("isFromProfile", isFromProfile) }

    companion object {
        /**
         * A missing key gives false, matching the constructor's default.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NewsletterBottomSheetFragmentArgs(bundle.getBoolean("isFromProfile", false))

        /**
         * An absent or null value in the handle also reads as false.
         */
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle) =
            NewsletterBottomSheetFragmentArgs(handle.get<Boolean>("isFromProfile") ?: false)
    }
}

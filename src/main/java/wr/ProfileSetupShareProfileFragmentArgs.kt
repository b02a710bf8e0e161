package wr

import android.os.Bundle
import androidx.navigation.NavArgs

/** The share-profile page's arguments: whether the profile is private (it then shows the pin). */
data class ProfileSetupShareProfileFragmentArgs(val isPrivate: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileSetupShareProfileFragmentArgs =
            ProfileSetupShareProfileFragmentArgs(bundle.getBoolean("isPrivate", false))
    }
}

/*
 * Refreshes the signed-in user's profile, either on demand or after every navigation destination
 * change, whenever a stored auth token can be read.
 */
package app.main

import app.network.dataOrNull
import app.preferences.AppPreferences
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.sportid.data.model.AuthToken

class TokenRefresher(
    private val activity: MainActivity
) : NavController.OnDestinationChangedListener {
    private val model: MainViewModel get() = activity.mainViewModel

    /** Each destination change refreshes the profile when signed in. */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Each change launches its own coroutine in the activity's lifecycle scope, so quick
        // navigation can start refreshes that overlap, and any still pending are cancelled when
        // the activity is destroyed.
        activity.lifecycleScope.launch { invoke() }
    }

    suspend operator fun invoke() {
        // The token is stored as JSON; a missing key or a JSON null gives no token, and the
        // refresh is skipped.
        val token = AppPreferences.defaultPreferences.getString("token", null)
            ?.let { AppPreferences.moshi.adapter(AuthToken::class.java).nullSafe().fromJson(it) }

        if (token != null) {
            // The refresh result is not used here.
            model.profileRepository.refreshProfile().dataOrNull()
        }
    }
}

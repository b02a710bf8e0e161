/*
 * Forwards every user state value from a derived LiveData to the view model; invoke suspends until
 * its coroutine is cancelled.
 */
package app.main

import androidx.lifecycle.asFlow
import app.config.AppConfig
import app.state.LiveDataSources
import nu.veldezo.event_core.feature.main.MainViewModel

private class ModelCollector(
    private val model: MainViewModel
) {
    suspend operator fun invoke() {
        LiveDataSources.derive(model.currentUserState, AppConfig.userStateSource).asFlow().collect {
            model.onCurrentUserStateChanged(it)
        }
    }
}

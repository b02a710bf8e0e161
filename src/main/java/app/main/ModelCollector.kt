package app.main

import app.config.AppConfig
import app.state.LiveDataSources
import nu.veldezo.event_core.feature.main.MainViewModel

private class ModelCollector(
    private val model: MainViewModel
) {
    /**
     * Suspends for as long as the flow emits, passing each derived user state to the model in
     * order.
     */
    suspend operator fun invoke() {
        com.bumptech.glide.e_2.b(
            LiveDataSources.derive(model.currentUserState, AppConfig.userStateSource)
        ).collect {
            model.onCurrentUserStateChanged(it)
        }
    }
}

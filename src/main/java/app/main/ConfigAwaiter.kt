/*
 * Suspends the caller until the settings repository's awaitConfig call returns.
 */
package app.main

import nu.veldezo.event_core.feature.main.MainViewModel

private class ConfigAwaiter(
    private val model: MainViewModel
) {
    suspend operator fun invoke() {
        model.settingsRepository.awaitConfig()
    }
}

/*
 * Reconciles event notification settings with the device's notification channels, then writes the
 * result to the profile when one exists, or to anonymous settings otherwise.
 */
package app.main

import app.config.AppConfig
import androidx.core.app.NotificationManagerCompat as ChannelManager
import app.util.isChannelEnabled
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.feature.main.MainViewModel
import app.dispatch2.AnonymousSettings

internal class SettingsSynchronizer(
    private val model: MainViewModel,
    private val manager: ChannelManager
) {
    suspend operator fun invoke() {
        val profile = model.profileRepository.loadProfileOnce()
        // A profile that has no event settings falls back to the anonymous ones.
        val serverSettings = profile?.eventSettings ?: model.userSettingsRepository.loadAnonymous()?.settings

        val preferenceGeneralEnabled = manager.isChannelEnabled("general")
        val preferenceLiveTrackingEnabled = manager.isChannelEnabled("live_tracking")

        // Channels can only switch a flag off: a server value of true with the channel disabled
        // becomes false, while false or null stays as it is even when the channel is enabled.
        val expectedServerSettings = serverSettings
            ?.copy(
                generalUpdates = if (!preferenceGeneralEnabled && serverSettings.generalUpdates == true) {
                    false
                } else {
                    serverSettings.generalUpdates
                },
                liveTrackingUpdates = if (!preferenceLiveTrackingEnabled && serverSettings.liveTrackingUpdates == true) {
                    false
                } else {
                    serverSettings.liveTrackingUpdates
                }
            )
            ?: EventSettings(
                false,
                preferenceGeneralEnabled,
                preferenceLiveTrackingEnabled,
            )

        // A null serverSettings always differs here, because the expected value is never null.
        if (serverSettings != expectedServerSettings) {
            if (profile != null) {
                // Only the two update flags are sent, and a null flag counts as false.
                model.profileRepository.setEventSettings(
                    expectedServerSettings.generalUpdates == true,
                    expectedServerSettings.liveTrackingUpdates == true
                )
            } else {
                model.userSettingsRepository.updateEventSettings(expectedServerSettings)
            }
        } else if (profile != null) {
            model.profileRepository.saveProfile(profile.copy(eventSettings = serverSettings), false)
        } else {
            model.userSettingsRepository.saveAnonymous(
                AnonymousSettings(
                    AppConfig.settingsKey(),
                    serverSettings
                )
            )
        }
    }
}

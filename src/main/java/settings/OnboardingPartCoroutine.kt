/*
 * Refreshes the profile and sends the onboarding part to show next to the view model's
 * eventLoader, then runs the optional onComplete, all between startLoading and stopLoading.
 */
package settings

import common.FlowUtils
import flags.AppFlags
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.feature.settings.SettingsViewModel
import onboarding.OnboardingFinished
import onboarding.OnboardingSecondPart
import onboarding.OnboardingState

class OnboardingPartCoroutine(
    val viewModel: SettingsViewModel, val onComplete: (() -> Unit)?
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(value: Any?) {
        viewModel.startLoading()

        // The refreshed result is cast to OnboardingState, and when that value is null nothing is
        // sent and onComplete is skipped.
        val profile = viewModel.profileRepository.refreshProfile()
        (FlowUtils.dataOrNull(profile) as OnboardingState?)?.let { data ->
            viewModel.eventLoader.send(if (AppFlags.isNewOnboarding()) {
                // Under the new onboarding flag, the stored part, or None when the event has none,
                // picks the next part from the event.
                val currentPart = data.event.eventSettings?.onboardingPart ?: OnboardingPart.None
                currentPart.getNextPart(data.event)
            } else when (data) {
                is OnboardingSecondPart -> OnboardingPart.Second
                is OnboardingFinished -> null
            })
            onComplete?.invoke()
        }

        // Runs whether or not a part was sent.
        viewModel.stopLoading()
    }

}

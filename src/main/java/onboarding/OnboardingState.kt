package onboarding

import nu.veldezo.event_core.data.model.Profile

/** Where the profile's onboarding stands once the profile is fetched; [event] is that profile. */
sealed class OnboardingState(val event: Profile)

/** The profile still has the onboarding's second part to do. */
class OnboardingSecondPart(event: Profile) : OnboardingState(event)

package app.onboarding

import app.analytics.Analytics

/** The analytics of the onboarding role screen. */
class OnboardingRoleAnalytics(val analytics: Analytics)

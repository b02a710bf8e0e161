package onboardingrole;

/**
 * What the fragment component offers OnboardingRoleFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface OnboardingRoleFragmentInjector {
}

package createprofile;

/**
 * What the fragment component offers OnboardingCreateProfileFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface OnboardingCreateProfileFragmentInjector {
}

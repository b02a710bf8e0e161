package anonymousname;

/**
 * What the fragment component offers OnboardingAnonymousNameFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface OnboardingAnonymousNameFragmentInjector {
}

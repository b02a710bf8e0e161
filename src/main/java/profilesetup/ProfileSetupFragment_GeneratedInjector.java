package profilesetup;

/**
 * What the fragment component offers ProfileSetupFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface ProfileSetupFragment_GeneratedInjector {
}
